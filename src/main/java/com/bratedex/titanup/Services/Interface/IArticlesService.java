/*
 * Retrofit endpoint declarations for reading articles and article categories, filtered through
 * query parameters.
 */
package com.bratedex.titanup.Services.Interface;

import com.bratedex.titanup.Modules.ArticlesResponseModel;
import com.bratedex.titanup.Modules.CategoryModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IArticlesService {

    @GET("api/articles")
    Call<ArticlesResponseModel> getArticles(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("term") String term,
            @Query("domestic") Boolean domestic,
            @Query("partnerId") Integer partnerId
    );

    /**
     * Returns a plain list rather than a paged response model, so no page or size is sent.
     */
    @GET("api/articles/categories")
    Call<ArrayList<CategoryModel>> getCategories(
            @Query("domestic") Boolean domestic,
            @Query("type") Integer type,
            @Query("partnerId") Integer partnerId,
            @Query("preview") Boolean preview,
            @Query("terminalId") Integer terminalId
    );

}
