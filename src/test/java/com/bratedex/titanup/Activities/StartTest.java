/*
 * Tests start-up and the login screen against the stub server that AppTest seeds. Every test
 * begins at the splash screen through startApp, which asserts the screen it routes to. Later
 * screens are reached with follow, which builds whichever activity the last tap started. The
 * language tests rely on a language choice finishing the login screen and starting a new one. The
 * restart test imitates a new process by clearing the language list and running
 * Application.onCreate again.
 */
package com.bratedex.titanup.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.Modules.LanguageModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AppLanguagesUtil;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.TitanApp;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class StartTest extends AppTest {

    @Test
    public void startWithoutTokenOpensLogin() {
        // The whole check is inside startApp: follow fails unless the splash screen started
        // LoginActivity.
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
        // The server's reply arrives asynchronously, so the test waits for the error text under
        // the password field to fill. trim drops any whitespace around it.
        waitUntil(() -> !text(loginActivity.findViewById(R.id.vlPass), R.id.tvError).isEmpty());
        assertEquals("Wrong username or password.", text(loginActivity.findViewById(R.id.vlPass), R.id.tvError).trim());
        assertFalse(loginActivity.isFinishing());
        // A failed login must leave no user stored, so getUser stays null.
        assertNull(AuthenticationUtil.getUser());
    }

    @Test
    public void languageChangeOnLoginSavesLocaleAndShowsTheScreenInIt() {
        // Reads the model at index 1 of the list that resetStatics rebuilt, before it is chosen,
        // so that both asserts compare against the same entry.
        LanguageModel language = AppLanguagesUtil.appLanguageModels.get(1);
        LoginActivity login = chooseLanguage(startApp(LoginActivity.class), 1);
        assertEquals(language.culture, AppLanguagesUtil.getDefaultLocaleFromSharedPreferences(login).culture);
        assertEquals(language.getLocale(), Locale.getDefault());
        String button = text(login.getWindow().getDecorView(), R.id.btnLogin);
        // The rebuilt screen must use the chosen locale's resources: its button equals the login
        // string resolved there and is not the English label.
        assertEquals(login.getString(R.string.login), button);
        assertNotEquals("Log in", button);
    }

    /** After a restart with MK saved the strip marks MK, and EN brings English back. */
    @Test
    public void restartWithMacedonianSavedMarksItAndEnglishCanBeChosenAgain() {
        chooseLanguage(startApp(LoginActivity.class), 1);
        // Clears the list before onCreate runs again. Per AppTest, each start of TitanApp appends
        // three languages, so without this step the list would hold two copies.
        AppLanguagesUtil.appLanguageModels.clear();
        RuntimeEnvironment.getApplication().onCreate();
        // Points the app back at this test's stub server after onCreate has run again.
        TitanApp.globalEnvironment.globalURL = "http://127.0.0.1:" + server.port() + "/";

        LoginActivity login = startApp(LoginActivity.class);
        // After the restart, the language saved by the earlier choice is the selected one in the
        // rebuilt list.
        assertEquals("MK", AppLanguagesUtil.getSelectedLanguage(AppLanguagesUtil.appLanguageModels).shortTitle);
        login = chooseLanguage(login, 0);
        assertEquals("Log in", text(login.getWindow().getDecorView(), R.id.btnLogin));
    }

    @Test
    public void forgotPasswordSendsMailOrShowsServerError() {
        LoginActivity loginActivity = startApp(LoginActivity.class);
        loginActivity.findViewById(R.id.tvForgotPassword).performClick();
        ForgotPasswordActivity forgot = follow(loginActivity, ForgotPasswordActivity.class);
        ValidateEditText vlEmail = forgot.findViewById(R.id.vlEmail);

        // An address with no user: the server's message shows under the e-mail field and the
        // screen stays open.
        vlEmail.setText("nobody@example.com");
        forgot.findViewById(R.id.btnSendMail).performClick();
        waitUntil(() -> !text(vlEmail, R.id.tvError).isEmpty());
        assertEquals("No user has this e-mail.", text(vlEmail, R.id.tvError).trim());

        // A known address: the screen finishes and the reset message appears as a toast, read
        // through ShadowToast.
        vlEmail.setText("client@example.com");
        forgot.findViewById(R.id.btnSendMail).performClick();
        waitUntil(forgot::isFinishing);
        assertEquals(forgot.getString(R.string.resset_message), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the language at the given place of the login strip and returns the rebuilt login screen. */
    private static LoginActivity chooseLanguage(LoginActivity login, int position) {
        // A RecyclerView binds no rows until it is measured and laid out. Without these two calls,
        // findViewHolderForAdapterPosition returns null.
        RecyclerView rv = login.findViewById(R.id.rvLanguages);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 200);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(login::isFinishing);
        return follow(login, LoginActivity.class);
    }
}
