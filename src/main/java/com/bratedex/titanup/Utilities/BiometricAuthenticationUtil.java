/*
 * Asks the user to confirm their identity with biometrics or the device PIN, pattern or password,
 * then closes the calling KeyCheckActivity. The result is reported through which finish overload
 * is called: finish(true) on success, and plain finish() when no screen lock is set or the prompt
 * ends with an error.
 */
package com.bratedex.titanup.Utilities;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.bratedex.titanup.Activities.KeyCheckActivity;
import com.bratedex.titanup.R;

import java.util.concurrent.Executor;

public class BiometricAuthenticationUtil {

    public static void checkCredentials(KeyCheckActivity activity) {

        KeyguardManager keyguardManager = (KeyguardManager) TitanApp.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        final boolean isKeyguardSecure = keyguardManager.isKeyguardSecure();

        // Without a secure keyguard there is nothing to confirm, so the activity closes without
        // the success flag.
        if (isKeyguardSecure == false) activity.finish();
        else {

            // Using the main executor runs the callbacks on the UI thread, where finishing the
            // activity is allowed.
            final Executor mainExecutor = ContextCompat.getMainExecutor(activity);
            final BiometricPrompt bioMetPrompt = new BiometricPrompt(activity, mainExecutor, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                    // Errors include the user cancelling or dismissing the prompt, so every such
                    // ending closes the activity without success.
                    super.onAuthenticationError(errorCode, errString);
                    activity.finish();
                }

                @Override
                public void onAuthenticationFailed() {
                    // A failed match leaves the prompt open for another attempt.
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    activity.finish(true);
                }
            });
            final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(activity.getString(R.string.confirm_credential_title))
                    .setSubtitle(activity.getString(R.string.confirm_credential_message))
                    .setConfirmationRequired(false)
                    .setDeviceCredentialAllowed(true)
                    .build();
            bioMetPrompt.authenticate(promptInfo);
        }


    }

}
