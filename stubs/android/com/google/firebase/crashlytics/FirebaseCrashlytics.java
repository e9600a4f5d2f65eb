// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no package
// registry reachable here serves. The app only calls getInstance() and recordException(Throwable)
// (AccountService, HttpUtilities); this version sends nothing anywhere and only writes to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Logs the throwable (with its stack trace) at error level. */
    public void recordException(Throwable throwable) {
        Log.e(TAG, "Recorded exception", throwable);
    }
}
