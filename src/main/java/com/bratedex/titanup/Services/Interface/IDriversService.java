/*
 * Retrofit endpoint declaration for a paged, searchable driver list filtered by external id and
 * active flag.
 */
package com.bratedex.titanup.Services.Interface;

import com.bratedex.titanup.Modules.DriversResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IDriversService {

    @GET("api/drivers")
    Call<DriversResponseModel> getDrivers(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("term") String term,
            @Query("externalId") Integer externalId,
            @Query("active") Boolean active
    );

}
