package com.bratedex.titanup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.Activities.LoginActivity;
import com.bratedex.titanup.Activities.SplashActivity;
import com.bratedex.titanup.Fragments.BaseFragment;
import com.bratedex.titanup.Activities.Dialogs.ProgressBarDialog;
import com.bratedex.titanup.Utilities.AppLanguagesUtil;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.TitanApp;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against a stub server of its own, freshly seeded for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PASSWORD = "Passw0rd!";
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        TitanApp.globalEnvironment.globalURL = "http://127.0.0.1:" + server.port() + "/";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Gives the test the app statics of a fresh process, as every test in this JVM shares them: drops
     * what earlier tests' screens left subscribed on the default EventBus (they would still answer
     * this test's events), rebuilds the language list (earlier tests may have marked another
     * language default, and each start of TitanApp appends three more), and forgets FileProvider's
     * cached roots (they would still point at an earlier test's files directory).
     */
    @Before
    public void resetStatics() throws ReflectiveOperationException {
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        AppLanguagesUtil.appLanguageModels.clear();
        AppLanguagesUtil.setAppLanguageModels(RuntimeEnvironment.getApplication());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Re-enables ButterKnife's click debounce: a static flag that a click clears and a posted
     * runnable sets again. A test that ends right after a click leaves it cleared, and every later
     * test's bound clicks (the login button first) would then do nothing.
     */
    @Before
    public void enableBoundClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds, for at most thirty seconds
     * (a busy machine is slow).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity that the given one started last, checking its class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Starts the app at its launcher activity and follows it to the screen it routes to. */
    protected static <T extends Activity> T startApp(Class<T> expected) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return follow(splash, expected);
    }

    /** From the start, logs in through the login screen and returns the main screen. */
    protected static BaseActivity login(String username) {
        LoginActivity loginActivity = startApp(LoginActivity.class);
        fillAndLogin(loginActivity, username, PASSWORD);
        waitUntil(loginActivity::isFinishing);
        BaseActivity base = follow(loginActivity, BaseActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return base;
    }

    protected static void fillAndLogin(LoginActivity loginActivity, String username, String password) {
        ((ValidateEditText) loginActivity.findViewById(R.id.vlUser)).setText(username);
        ((ValidateEditText) loginActivity.findViewById(R.id.vlPass)).setText(password);
        loginActivity.findViewById(R.id.btnLogin).performClick();
    }

    /** Calls the stub server directly with the app's session, to set up or read back data; returns the body of a 200 reply. */
    protected String call(String method, String path, String json) {
        try {
            HttpURLConnection c = open(method, path, AuthenticationUtil.getAccessToken(), json);
            assertEquals(path, 200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Calls the stub server directly with the given token (null: none); returns the status code. */
    protected int status(String method, String path, String token, String json) {
        try {
            return open(method, path, token, json).getResponseCode();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Logs in at the stub server directly, as that user would on another device; returns the session token. */
    protected String tokenOf(String username) {
        try {
            return open("POST", "api/account/login", null, "{\"Username\":\"" + username + "\",\"Password\":\"" + PASSWORD + "\"}")
                    .getHeaderField("Token");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private HttpURLConnection open(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null && !token.isEmpty()) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen on top: the last non-dialog fragment of the activity. */
    protected static Fragment top(BaseActivity base) {
        Fragment top = null;
        for (Fragment f : base.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) top = f;
        }
        return top;
    }

    /** No request of the screen is running (the progress dialog is down): a user could tap again. */
    protected static boolean idle(BaseActivity base) {
        for (Fragment f : base.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProgressBarDialog) return false;
        }
        return true;
    }
}
