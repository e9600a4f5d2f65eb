/*
 * Retrofit endpoint declarations for partners: a paged, filtered partner list, the allowed credit
 * for one partner, and posts that approve credit or set and remove a daily limit.
 */
package com.bratedex.titanup.Services.Interface;

import com.bratedex.titanup.Modules.AllowedCreditResponse;
import com.bratedex.titanup.Modules.Input.ApproveCreditInput;
import com.bratedex.titanup.Modules.Input.RemoveDailyLimitInput;
import com.bratedex.titanup.Modules.Input.SetDailyLimitInput;
import com.bratedex.titanup.Modules.PartnersResponseModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPartnersService {

    /**
     * Null arguments are left out of the query, so only the filters that are passed are applied.
     */
    @GET("api/partners")
    Call<PartnersResponseModel> getPartners(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("term") String term,
            @Query("type") Integer type,
            @Query("externalId") Integer externalId,
            @Query("origin") Boolean origin
    );

    /**
     * The partner id goes into the path, so it cannot be null.
     */
    @GET("api/partners/{id}/allowed-credit")
    Call<AllowedCreditResponse> allowedCredit (
            @Path("id") Integer id
    );

    /**
     * Credit approval returns the raw body, while the daily-limit endpoints parse a Boolean.
     */
    @POST("api/partners/approve-credit")
    Call<ResponseBody> approveCredit (
            @Body ApproveCreditInput body
    );

    @POST("api/partners/remove-daily-limit")
    Call<Boolean> removeDailyLimit (
            @Body RemoveDailyLimitInput body
    );

    /**
     * Setting and removing a daily limit use separate input models and separate endpoints.
     */
    @POST("api/partners/set-daily-limit")
    Call<Boolean> setDailyLimit (
            @Body SetDailyLimitInput body
    );

}
