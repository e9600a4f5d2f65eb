/*
 * Starts the app at SplashActivity in Robolectric and prints the screen it ends on, with asserts
 * only from the login helper. It grants permissions, lets the splash screen route, and follows the
 * activity that was started. If app.user is set and the login screen is showing, it also logs in
 * and follows on. next and idle are looser copies of AppTest.follow and waitUntil: they accept any
 * class and do not fail on a timeout.
 */
package com.bratedex.titanup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratedex.titanup.Activities.LoginActivity;
import com.bratedex.titanup.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: README's command that starts the app in its host. Launches SplashActivity against the
 * stub server at R.string.global_url_test, logs in as -Dapp.user when given, and prints the screen
 * it reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Grants the same location and storage permissions as AppTest.startServer, before any
        // screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs 600 ms of looper time so the splash screen starts its next activity, the same as
        // startApp.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity = next(activity);
        // An empty default means no login is tried. The password falls back to AppTest.PASSWORD
        // unless app.password is set.
        String user = System.getProperty("app.user", "");
        if (activity instanceof LoginActivity && !user.isEmpty()) {
            AppTest.fillAndLogin((LoginActivity) activity, user, System.getProperty("app.password", AppTest.PASSWORD));
            // Polls at most 100 rounds of about 50 ms for the login screen to finish. If it never
            // does, for example after a refused password, the login screen itself is printed.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                idle(50);
            }
            if (activity.isFinishing()) {
                activity = next(activity);
            }
        }
        // Gives the screen that was reached two seconds to load its data before its texts are
        // read.
        idle(2000);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static Activity next(Activity from) {
        // With no activity started, the same activity is returned. Otherwise the class is loaded
        // from the intent's component name, so any Activity subclass can follow.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return from;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle(long millis) {
        // Counts wall-clock time. Each round runs the main-looper tasks that are due, then sleeps
        // 20 ms so replies from other threads can be posted. An interrupt ends the wait early.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void print(View view) {
        // Buttons and edit fields are TextViews too, so their texts print as well. Only views that
        // are shown and have text are printed, depth first in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
