/*
 * Retrofit endpoint declarations for account actions: login, password change and reset, device
 * registration, user info and logout. Each method returns an unexecuted Call. Inputs are sent as
 * request bodies, and responses are parsed into the named models.
 */
package com.bratedex.titanup.Services.Interface;

import com.bratedex.titanup.Modules.Input.ChangePasswordInput;
import com.bratedex.titanup.Modules.Input.ForgotPasswordInput;
import com.bratedex.titanup.Modules.Input.LoginModelInput;
import com.bratedex.titanup.Modules.Input.RegisterDeviceInput;
import com.bratedex.titanup.Modules.LoginResponseModel;
import com.bratedex.titanup.Modules.UserModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IAccountService {

    @POST("api/account/login")
    Call<LoginResponseModel> login(@Body LoginModelInput body);

    @POST("api/account/change-password")
    Call<Boolean> changePassword(@Body ChangePasswordInput body);

    @POST("api/account/forgot-password")
    Call<Boolean> forgotPassword(@Body ForgotPasswordInput body);

    @POST("api/account/register-device")
    Call<Boolean> registerDevice(@Body RegisterDeviceInput body);

    @GET("api/account/user-info")
    Call<UserModel> getUserInfo();

    /**
     * Logout is a GET that returns the raw body, so no model conversion is applied to the reply.
     */
    @GET("api/account/logout")
    Call<ResponseBody> logout();

}
