package com.bratedex.titanup.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.titanup.Utilities.BiometricAuthenticationUtil;
import com.bratedex.titanup.Utilities.TitanApp;

//Activity that runs the biometric credential check and reports its result
public class KeyCheckActivity extends AppCompatActivity {

    //region Members
    private static volatile boolean isWorking;
    private static boolean result;
    //endregion

    //region Constants
    private static final int WORKING_CHECK_DELAY = 500;
    //endregion

    //region Methods's
    //region Public methods
    public static boolean biometricAuthentication() {
        // A call made while a check is running starts nothing and waits for the same result.
        boolean start;
        synchronized (KeyCheckActivity.class) {
            start = !isWorking;
            if (start) {
                reset();
            }
        }
        if (start) {
            //Start the check activity and wait until it finishes
            // isWorking is already true here, so the wait loop below cannot exit before the
            // activity starts.
            new Thread() {
                @Override
                public void run() {
                    Intent intent = new Intent(TitanApp.getInstance(), KeyCheckActivity.class);
                    // Required because the activity is started from the application context, not
                    // from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    TitanApp.getInstance().startActivity(intent);
                }
            }.start();
        }
        // Polls every WORKING_CHECK_DELAY ms (500) and blocks the caller, so callers must not be
        // on the main thread, which the activity needs in order to finish. Interrupts are ignored
        // and the wait continues.
        while (isWorking) {
            try {
                Thread.sleep(WORKING_CHECK_DELAY);
            } catch (InterruptedException e) {

            }
        }

        return result;
    }
    //endregion

    //region Base methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BiometricAuthenticationUtil.checkCredentials(this);
    }
    //endregion
    //endregion

    //region Helper methods
    public static void reset() {
        isWorking = true;
        result = false;
    }

    @Override
    protected void onDestroy() {
        // Releases waiting callers even when the activity closes without finish(boolean); result
        // then stays false.
        isWorking = false;
        super.onDestroy();
    }

    public void finish(boolean result) {
        KeyCheckActivity.result = result;
        finish();
    }

    @Override
    public void finish() {
        isWorking = false;
        super.finish();
    }
    //endregion
}
