package com.bratedex.titanup.Activities;

import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.Utilities.AuthenticationUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTest {

    @Test
    public void startWithoutTokenOpensLogin() {
        startApp(LoginActivity.class);
    }

    @Test
    public void loginSavesUserAndOpensMainScreen() {
        BaseActivity base = login("admin");
        assertNotNull(base);
        assertEquals("admin", AuthenticationUtil.getUser().Username);
    }
}
