/*
 * Covers the profile tab for client and staff: profile data, notification settings, logout,
 * password change, language switch and handling a session the server has ended. openProfile is the
 * usual way in: once the main screen is idle it selects the profile item and returns the view when
 * the username is shown. Sessions are ended server-side with a logout request; the next request's
 * 401 then leads to KeyCheckActivity, which startKeyCheck starts by hand from the recorded intent.
 * The keyguard's secure flag decides the outcome. With it, the biometric check passes and the
 * access token changes; without it, the user is sent to login.
 */
package com.bratedex.titanup.Fragments;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;


import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.Activities.ChangePasswordActivity;
import com.bratedex.titanup.Activities.KeyCheckActivity;
import com.bratedex.titanup.Activities.LoginActivity;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AppLanguagesUtil;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /** A client sees the username and the partner's data, under Profile and Settings tabs. */
    @Test
    public void clientSeesProfile() {
        View profile = openProfile(login("client"));
        assertEquals("client", text(profile, R.id.tvUsername));
        assertEquals("Vardar Beton DOOEL", text(profile, R.id.etName));
        assertEquals("Skopje", text(profile, R.id.etCity));
        // The profile tab is the one shown first, so its section is visible and the settings
        // section hidden.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.llProfileInfo).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.llSettings).getVisibility());
    }

    /** Staff get the settings at once; a switch sends its own setting and confirms. */
    @Test
    public void changeNotificationSettings() {
        View profile = openProfile(login("admin"));
        // For staff the settings section is visible without choosing a tab.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.llSettings).getVisibility());
        ((Switch) profile.findViewById(R.id.switchSilentNotifications)).setChecked(true);
        // The confirmation is read from the latest toast and compared word for word.
        waitUntil(() -> "Notification settings saved.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logout ends the session at the server and opens the login screen. */
    @Test
    public void logout() {
        BaseActivity base = login("client");
        openProfile(base).findViewById(R.id.btnLogout).performClick();
        // Logout finishes the main screen, after which the stored login state and user are both
        // expected cleared.
        waitUntil(base::isFinishing);
        assertFalse(AuthenticationUtil.isUserLogged());
        assertNull(AuthenticationUtil.getUser());
        // getNextStartedActivity takes the recorded intent, which must name LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(base).getNextStartedActivity().getComponent().getClassName());
    }

    /** A wrong old password shows the server's error under it; the right one changes it. */
    @Test
    public void changePassword() {
        BaseActivity base = login("client");
        openProfile(base).findViewById(R.id.tvChangePassword).performClick();
        // follow yields the password screen started from the main one.
        ChangePasswordActivity screen = follow(base, ChangePasswordActivity.class);
        ValidateEditText old = screen.findViewById(R.id.vlOldPassword);
        old.setText("wrong");
        ((ValidateEditText) screen.findViewById(R.id.vlNewPassword)).setText("N3wPass!");
        ((ValidateEditText) screen.findViewById(R.id.vlConfirmPassword)).setText("N3wPass!");
        screen.findViewById(R.id.btnSave).performClick();
        // The server's message is read from the old password field's own tvError, trimmed.
        waitUntil(() -> "The old password is wrong.".equals(text(old, R.id.tvError).trim()));
        // A rejected change leaves the screen open.
        assertFalse(screen.isFinishing());

        // PASSWORD is the password the client logged in with.
        old.setText(PASSWORD);
        screen.findViewById(R.id.btnSave).performClick();
        waitUntil(screen::isFinishing);
        // The stored credential now holds the new password, so the change reached local storage as
        // well.
        assertEquals("N3wPass!", AuthenticationUtil.getCredential().Password);
    }

    /** The language menu changes the language and the screen comes back on the profile tab. */
    @Test
    public void changeLanguage() {
        // The controller is kept because the language change re-creates the main screen, and the
        // test reaches the new instance through controller.get().
        ActivityController<BaseActivity> controller = loginKeepingController("client");
        View profile = openProfile(controller.get());
        assertEquals("EN", text(profile, R.id.tvCurrentLocale));
        // The menu's language buttons come before its own toggle button: the first is Macedonian.
        FloatingActionMenu menu = profile.findViewById(R.id.famLocalization);
        menu.getChildAt(0).performClick();
        // The instance is taken after the tap; the wait below requires controller.get() to return
        // a different one.
        BaseActivity before = controller.get();
        waitUntil(() -> controller.get() != before && top(controller.get()) instanceof ProfileFragment
                && top(controller.get()).getView() != null);
        // The re-created screen comes back with the profile item selected.
        assertEquals(R.id.navigation_profile, controller.get().navigation.getSelectedItemId());
        assertEquals("MK", text(top(controller.get()).getView(), R.id.tvCurrentLocale));
        // The preference stores the full culture string, not the short label shown on screen.
        assertEquals("mk-MK", AppLanguagesUtil.getDefaultLocaleFromSharedPreferences(controller.get()).culture);
    }

    /** With the session gone, a request passes the credential check and logs in again silently. */
    @Test
    public void expiredSessionLogsInAgainAfterTheCredentialCheck() {
        BaseActivity base = login("client");
        waitUntil(() -> idle(base));
        // Logging out at the server with the current token ends the session there while the app
        // still holds that token, so its next request meets a 401.
        status("GET", "api/account/logout", AuthenticationUtil.getAccessToken(), null);
        // Kept to show later that a different token replaced it.
        String oldToken = AuthenticationUtil.getAccessToken();
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        // A secure keyguard makes the credential check offer the biometric prompt.
        shadowOf(keyguard).setIsKeyguardSecure(true);

        // Opening the profile makes the request that meets the 401.
        base.navigation.setSelectedItemId(R.id.navigation_profile);
        KeyCheckActivity check = startKeyCheck();
        waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A successful prompt lets the check finish and the app sign in again.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitUntil(check::isFinishing);

        waitUntil(() -> top(base) instanceof ProfileFragment && top(base).getView() != null
                && "client".equals(text(top(base).getView(), R.id.tvUsername)));
        // A different token shows that a new login took place.
        assertFalse(oldToken.equals(AuthenticationUtil.getAccessToken()));
    }

    /** Without a secure lock screen the 401 stands and the login screen opens. */
    @Test
    public void expiredSessionWithoutLockScreenGoesToLogin() {
        BaseActivity base = login("client");
        waitUntil(() -> idle(base));
        status("GET", "api/account/logout", AuthenticationUtil.getAccessToken(), null);

        base.navigation.setSelectedItemId(R.id.navigation_profile);
        KeyCheckActivity check = startKeyCheck();
        // Without a secure lock screen the check finishes straight after setup, with no prompt.
        assertTrue(check.isFinishing());
        waitUntil(base::isFinishing);
        assertFalse(AuthenticationUtil.isUserLogged());
        assertEquals(LoginActivity.class.getName(), shadowOf(base).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the credential check the session's 401 asks for, as the system would. */
    private static KeyCheckActivity startKeyCheck() {
        waitUntil(() -> {
            // peek leaves the intent queued, so getNextStartedActivity can still take it once it
            // is known to start KeyCheckActivity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && KeyCheckActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The activity is built from that intent and set up, standing in for the system's start.
        return Robolectric.buildActivity(KeyCheckActivity.class, intent).setup().get();
    }

    private static View openProfile(BaseActivity base) {
        // Waiting for idle first keeps the home screen's requests from mixing with the profile's.
        waitUntil(() -> idle(base));
        base.navigation.setSelectedItemId(R.id.navigation_profile);
        waitUntil(() -> top(base) instanceof ProfileFragment && top(base).getView() != null
                && !text(top(base).getView(), R.id.tvUsername).isEmpty());
        return top(base).getView();
    }

    /** Like login(), but keeps the main screen's controller, so a re-created screen can be reached. */
    private static ActivityController<BaseActivity> loginKeepingController(String username) {
        // startApp opens the login screen and fillAndLogin enters the credentials.
        LoginActivity loginActivity = startApp(LoginActivity.class);
        fillAndLogin(loginActivity, username, PASSWORD);
        waitUntil(loginActivity::isFinishing);
        // The intent the login screen started builds BaseActivity, and its controller is returned
        // rather than the activity.
        Intent intent = shadowOf(loginActivity).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, intent).setup();
    }

}
