package com.bratedex.titanup.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.Modules.LanguageModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AppLanguagesUtil;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

    @Test
    public void wrongPasswordShowsServerMessageUnderPassword() {
        LoginActivity loginActivity = startApp(LoginActivity.class);
        fillAndLogin(loginActivity, "admin", "wrong");
        waitUntil(() -> !text(loginActivity.findViewById(R.id.vlPass), R.id.tvError).isEmpty());
        assertEquals("Wrong username or password.", text(loginActivity.findViewById(R.id.vlPass), R.id.tvError).trim());
        assertFalse(loginActivity.isFinishing());
        assertNull(AuthenticationUtil.getUser());
    }

    @Test
    public void languageChangeOnLoginSavesLocaleAndRebuildsScreen() {
        LoginActivity loginActivity = startApp(LoginActivity.class);
        RecyclerView rv = loginActivity.findViewById(R.id.rvLanguages);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 200);
        // the strip shows the app's language list (a static that earlier tests in this JVM may have changed)
        int row = AppLanguagesUtil.appLanguageModels.get(1).isDefault ? 2 : 1;
        LanguageModel language = AppLanguagesUtil.appLanguageModels.get(row);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitUntil(loginActivity::isFinishing);
        follow(loginActivity, LoginActivity.class);
        assertEquals(language.culture, AppLanguagesUtil.getDefaultLocaleFromSharedPreferences(loginActivity).culture);
        assertEquals(language.getLocale(), Locale.getDefault());
    }

    @Test
    public void forgotPasswordSendsMailOrShowsServerError() {
        LoginActivity loginActivity = startApp(LoginActivity.class);
        loginActivity.findViewById(R.id.tvForgotPassword).performClick();
        ForgotPasswordActivity forgot = follow(loginActivity, ForgotPasswordActivity.class);
        ValidateEditText vlEmail = forgot.findViewById(R.id.vlEmail);

        vlEmail.setText("nobody@example.com");
        forgot.findViewById(R.id.btnSendMail).performClick();
        waitUntil(() -> !text(vlEmail, R.id.tvError).isEmpty());
        assertEquals("No user has this e-mail.", text(vlEmail, R.id.tvError).trim());

        vlEmail.setText("client@example.com");
        forgot.findViewById(R.id.btnSendMail).performClick();
        waitUntil(forgot::isFinishing);
        assertEquals(forgot.getString(R.string.resset_message), ShadowToast.getTextOfLatestToast());
    }
}
