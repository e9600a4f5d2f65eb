/*
 * Account operations against the backend: sign-in, fetching the current user, sign-out, device
 * registration and password changes. Each asynchronous method follows the same pattern. It creates
 * the Retrofit proxy for IAccountService from ApiClient, builds a Call and hands it to
 * HttpUtilities.post. An adapter then forwards success and error unchanged to the caller's
 * IResponseCallback. loginSync is the lone blocking path: it reads the stored credential and
 * writes the token and user back through AuthenticationUtil, so it shares that stored state with
 * the rest of the app.
 */
package com.bratedex.titanup.Services;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Modules.Input.ChangePasswordInput;
import com.bratedex.titanup.Modules.Input.ForgotPasswordInput;
import com.bratedex.titanup.Modules.Input.LoginModelInput;
import com.bratedex.titanup.Modules.Input.RegisterDeviceInput;
import com.bratedex.titanup.Modules.LoginResponseModel;
import com.bratedex.titanup.Modules.UserModel;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.Client.ApiClient;
import com.bratedex.titanup.Services.Interface.IAccountService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.HttpUtilities;
import com.bratedex.titanup.Utilities.TitanApp;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AccountService {

    /**
     * The Call is fully built before HttpUtilities.post receives it, so the HTTP verb and path
     * come from the IAccountService declaration, not from the name post. The response arrives as a
     * plain Object that the caller casts to the type it expects.
     */
    public static void login(LoginModelInput input, IResponseCallback callback) {
        IAccountService accountService = ApiClient.getClient().create(IAccountService.class);
        Call<LoginResponseModel> call = accountService.login(input);
        HttpUtilities utilities = new HttpUtilities();
        // The adapter only relays both outcomes; this class adds no retry or error mapping of its
        // own.
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    //Blocking login with the stored credentials; returns the new access token, or null after clearing authentication on failure
    public static String loginSync(){
        IAccountService accountService = ApiClient.getClient().create(IAccountService.class);
        try {
            // execute() runs the request on the current thread and waits, so this must not be
            // called from the Android main thread, where network I/O raises
            // NetworkOnMainThreadException.
            Response<LoginResponseModel> loginResponseModelResponse = accountService.login(AuthenticationUtil.getCredential()).execute();
            // The token is stored before the body is read. When the server answers with an error
            // status, body() is null, so the next line throws NullPointerException and lands in
            // the catch below just like a network failure.
            AuthenticationUtil.setAccessToken(loginResponseModelResponse);
            AuthenticationUtil.saveUser(loginResponseModelResponse.body().User);
            return AuthenticationUtil.getAccessToken();
        } catch (Exception e) {
            // Any exception, from I/O or from an error response, is recorded to Crashlytics and
            // then the stored authentication is cleared, so a failed silent login leaves the user
            // signed out and the caller sees null.
            FirebaseCrashlytics.getInstance().recordException(new Exception(e));
            AuthenticationUtil.clearAuthenticationParameters(TitanApp.getInstance());
            return null;
        }
    }

    /**
     * Takes no arguments; the result, typed UserModel by the Call, reaches the caller as an Object
     * to cast.
     */
    public static void getUserInfo(IResponseCallback callback) {
        IAccountService accountService = ApiClient.getClient().create(IAccountService.class);
        Call<UserModel> call = accountService.getUserInfo();
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Only the server call is made here; no local token or user data is cleared, so a caller that
     * wants a local sign-out must do that itself on success.
     */
    public static void logout(IResponseCallback callback) {
        IAccountService accountService = ApiClient.getClient().create(IAccountService.class);
        Call<ResponseBody> call = accountService.logout();
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * registerDevice, changePassword and forgotPassword are all typed Call<Boolean>, so the caller
     * casts their success result to Boolean rather than to a model object.
     */
    public static void registerDevice(RegisterDeviceInput input, IResponseCallback callback) {
        IAccountService accountService = ApiClient.getClient().create(IAccountService.class);
        Call<Boolean> call = accountService.registerDevice(input);
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    public static void changePassword(ChangePasswordInput input, IResponseCallback callback) {
        IAccountService accountService = ApiClient.getClient().create(IAccountService.class);
        Call<Boolean> call = accountService.changePassword(input);
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    public static void forgotPassword(ForgotPasswordInput input, IResponseCallback callback) {
        IAccountService accountService = ApiClient.getClient().create(IAccountService.class);
        Call<Boolean> call = accountService.forgotPassword(input);
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
}
