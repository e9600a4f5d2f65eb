/*
 * Sends a language change to the server. changeLanguage builds a Call<Boolean> from the
 * ILanguagesService proxy, runs it through HttpUtilities.post and passes success or error straight
 * to the caller.
 */
package com.bratedex.titanup.Services;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Modules.Input.ChangeLanguageInput;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.Client.ApiClient;
import com.bratedex.titanup.Services.Interface.ILanguagesService;
import com.bratedex.titanup.Utilities.HttpUtilities;

import retrofit2.Call;

public class LanguagesService {

    /**
     * Only the server is told; nothing here changes the app's local language setting, so a caller
     * that must switch the interface locale does that itself on success.
     */
    public static void changeLanguage(ChangeLanguageInput input, IResponseCallback callback) {
        ILanguagesService languagesService = ApiClient.getClient().create(ILanguagesService.class);
        Call<Boolean> call = languagesService.changeLanguage(input);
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
