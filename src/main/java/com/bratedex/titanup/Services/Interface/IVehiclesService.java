/*
 * Retrofit endpoint declaration for a paged, searchable vehicle list, optionally filtered by
 * external id.
 */
package com.bratedex.titanup.Services.Interface;

import com.bratedex.titanup.Modules.VehiclesResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IVehiclesService {

    @GET("api/vehicles")
    Call<VehiclesResponseModel> getVehicles(
        @Query("page") Integer page,
        @Query("size") Integer size,
        @Query("term") String term,
        @Query("externalId") Integer externalId
    );

}
