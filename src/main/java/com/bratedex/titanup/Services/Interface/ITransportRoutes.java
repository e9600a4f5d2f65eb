/*
 * Retrofit endpoint declaration for a paged, searchable list of transporter routes, optionally
 * filtered by terminal.
 */
package com.bratedex.titanup.Services.Interface;

import com.bratedex.titanup.Modules.TransporterRoutesResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ITransportRoutes {

    @GET("api/transporterRoutes")
    Call<TransporterRoutesResponseModel> getTransporterRoutes(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("term") String term,
            @Query("terminalId") Integer terminalId
    );

}
