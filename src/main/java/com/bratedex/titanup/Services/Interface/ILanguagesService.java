/*
 * Retrofit endpoint that posts the chosen language and receives a Boolean result.
 */
package com.bratedex.titanup.Services.Interface;

import com.bratedex.titanup.Modules.Input.ChangeLanguageInput;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ILanguagesService {

    @POST("api/languages/change-language")
    Call<Boolean> changeLanguage(@Body ChangeLanguageInput body);

}
