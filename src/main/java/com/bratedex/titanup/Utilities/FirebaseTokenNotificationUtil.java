package com.bratedex.titanup.Utilities;

import android.content.SharedPreferences;

/*Keep the push notification token that every request sends as its device-token header*/
public class FirebaseTokenNotificationUtil {
    private static final String keyFirebaseToken = "FirebaseToken";

    /*Save the token the push service receives*/
    public static void saveFirebaseTokenToSharedPref(String token) {
        SharedPreferences.Editor editor = TitanApp.sharedPref.edit();
        editor.putString(keyFirebaseToken, token);

        editor.commit();
    }

    /**
     * Never null: "" when no token has been saved, because a null header value would make the
     * request fail.
     */
    public static String getFirebaseFromSharedPref() {
        return TitanApp.sharedPref.getString(keyFirebaseToken, "");
    }
}
