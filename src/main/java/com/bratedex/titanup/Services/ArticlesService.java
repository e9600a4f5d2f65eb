/*
 * Article and category lookups. Each method builds a Call from the IArticlesService Retrofit proxy
 * and passes it to HttpUtilities.post, whose callback is relayed unchanged to the caller's
 * IResponseCallback. The class holds no fields, so nothing is cached or shared between calls.
 */
package com.bratedex.titanup.Services;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Modules.ArticlesResponseModel;
import com.bratedex.titanup.Modules.CategoryModel;
import com.bratedex.titanup.Modules.Input.GetCategoriesInput;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.Client.ApiClient;
import com.bratedex.titanup.Services.Interface.IArticlesService;
import com.bratedex.titanup.Utilities.HttpUtilities;

import java.util.ArrayList;

import retrofit2.Call;

public class ArticlesService {

    /**
     * All five filters are handed to the service interface as given, so their encoding, including
     * what a null value does, is decided by the IArticlesService declaration.
     */
    public static void getArticles(Integer page, Integer size, String term, Boolean preview, Integer terminalId, IResponseCallback callback) {
        IArticlesService articlesService = ApiClient.getClient().create(IArticlesService.class);
        Call<ArticlesResponseModel> call = articlesService.getArticles(page, size, term, preview, terminalId);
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

    public static void getCategories(GetCategoriesInput input, IResponseCallback callback) {
        IArticlesService articlesService = ApiClient.getClient().create(IArticlesService.class);
        // input must be non-null because its fields are read directly. They are unpacked into
        // separate arguments, so a field added to GetCategoriesInput has no effect until it is
        // passed here and declared on the interface.
        Call<ArrayList<CategoryModel>> call = articlesService.getCategories(input.domestic, input.type, input.partnerId, input.preview, input.terminalId);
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
