package com.bratedex.titanup.Utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bratedex.titanup.Activities.LoginActivity;
import com.bratedex.titanup.Modules.Input.LoginModelInput;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.Services.AccountService;

import retrofit2.Response;

/*Class that Handle Login and logout Operation*/
public class AuthenticationUtil {
    private static final String keyCredential = "Credential";
    private static final String keyUser = "User";
    private static String keyAccessToken = "AccessToken";
    private static String keyTokenHeader = "Token";



    /*Save credentials After login Success*/
    public static void saveCredential(LoginModelInput credential) {
        SharedPreferences.Editor editor = TitanApp.sharedPref.edit();

        Gson gson = new Gson();
        String jsonCredential = gson.toJson(credential);
        editor.putString(keyCredential, jsonCredential);

        // apply writes asynchronously, unlike the commit used for the user and the token below.
        editor.apply();
    }

    /**
     * Needs a credential already saved; getCredential returns null otherwise.
     */
    public static void updatePassword(String password) {
        LoginModelInput input = getCredential();
        input.Password = password;
        saveCredential(input);
    }

    /*Return credential in case has been saved*/
    public static LoginModelInput getCredential() {
        // An empty default parses to null, which is what callers test for "never saved".
        String jsonCredential = TitanApp.sharedPref.getString(keyCredential, "");

        Gson gson = new Gson();
        LoginModelInput credential = gson.fromJson(jsonCredential, LoginModelInput.class);

        return credential;
    }

    /*Save user object after login success*/
    public static void saveUser(UserLoginModel user) {
        SharedPreferences.Editor editor = TitanApp.sharedPref.edit();

        Gson gson = new Gson();
        String jsonUser = gson.toJson(user);
        editor.putString(keyUser, jsonUser);

        editor.commit();
    }

    /*Return user object in case has been saved*/
    public static UserLoginModel getUser() {
        String jsonUser = TitanApp.sharedPref.getString(keyUser, "");

        Gson gson = new Gson();
        UserLoginModel user = gson.fromJson(jsonUser, UserLoginModel.class);

        return user;
    }

    /*Remove the saved user object*/
    public static void clearUser() {
        SharedPreferences.Editor editor = TitanApp.sharedPref.edit();
        // A null value removes the key, so getUser falls back to "" and returns null.
        editor.putString(keyUser, null);

        editor.commit();
    }

    /**
     * Try to get a new session, using already stored credentials.
     */
    public static String silentLogin() {
        // Returns null without any network call when no credential is stored.
        String accessToken = null;
        if (null != AuthenticationUtil.getCredential()) {
            accessToken = AccountService.loginSync();
        }
        return accessToken;
    }

    /*Set the access token from network Response header*/
    public static void setAccessToken(Response response) {
        // Only a present, non-empty header overwrites the token; otherwise the earlier token is
        // kept.
        if (response.headers().get(keyTokenHeader) != null && !response.headers().get(keyTokenHeader).equals("")) {
            SharedPreferences.Editor editor = TitanApp.sharedPref.edit();

            editor.putString(keyAccessToken, response.headers().get(keyTokenHeader));

            editor.commit();
        }

    }

    /**
     * Return access token in case has been fetched
     */
    public static String getAccessToken() {
        String accessToken = TitanApp.sharedPref.getString(keyAccessToken, "");

        return accessToken;
    }

    /*Remove the saved Access Token*/
    public static void clearAccessToken() {
        SharedPreferences.Editor editor = TitanApp.sharedPref.edit();
        editor.putString(keyAccessToken, null);

        editor.commit();
    }

    /*Check if user current is login or not*/
    public static boolean isUserLogged()
    {
        // A cleared or never-set token reads as "", which counts as logged out.
        return !getAccessToken().equals("");
    }
    /*Remove the access token and user, then go back to login*/
    public static void clearAuthenticationParameters(Context context) {
        clearAccessToken();
        clearUser();
        startLoginActivity(context);
    }

    /**
     * NEW_TASK is needed when the context is not an Activity. CLEAR_TOP drops activities above an
     * existing LoginActivity. An Activity context is finished before the start call.
     */
    private static void startLoginActivity(Context origContext) {
        Intent intent = new Intent(origContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (origContext instanceof Activity) {
            ((Activity)origContext).finish();
        }
        origContext.startActivity(intent);
    }

}
