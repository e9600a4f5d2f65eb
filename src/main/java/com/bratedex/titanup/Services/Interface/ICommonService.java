/*
 * Retrofit endpoint declarations for shared lookups and settings. They cover sort options,
 * notification counts and lists, notification settings, routes, load and sales orders, terminals,
 * limits, places and product groups. Most are parameterless GETs; the notification and route lists
 * take paging and a search term.
 */
package com.bratedex.titanup.Services.Interface;

import com.bratedex.titanup.Modules.Input.UpdateNotificationSettingsInput;
import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.Modules.LimitResponse;
import com.bratedex.titanup.Modules.LoadOrdersResponse;
import com.bratedex.titanup.Modules.NotificationsResponseModel;
import com.bratedex.titanup.Modules.PlaceModel;
import com.bratedex.titanup.Modules.RoutesResponseModel;
import com.bratedex.titanup.Modules.SalesOrdersResponse;
import com.bratedex.titanup.Modules.TerminalModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ICommonService {

    @GET("api/common/client-usage-sortby")
    Call<ArrayList<KeyValueModel>> clientUsageSortBy();

    @GET("api/common/unread-notifications")
    Call<Integer> getUnreadNotifications();

    /**
     * Query names here are capitalized (Page, Size, Term), unlike the lowercase names used by the
     * other list endpoints.
     */
    @GET("api/common/notifications")
    Call<NotificationsResponseModel> getNotifications(
            @Query("Page") Integer page,
            @Query("Size") Integer size,
            @Query("Term") String term
    );

    @POST("api/common/update-settings")
    Call<Boolean> updateSettings(
            @Body UpdateNotificationSettingsInput body
    );

    /**
     * Null arguments are left out of the query string, so terminalId can be omitted to skip that
     * filter.
     */
    @GET("api/common/routes")
    Call<RoutesResponseModel> getRoutes(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("term") String term,
            @Query("terminalId") Integer terminalId
    );

    @GET("api/common/loadorders")
    Call<LoadOrdersResponse>  getLoadOrders();

    @GET("api/common/salesorders")
    Call<SalesOrdersResponse>  getSalesOrders();

    @GET("api/common/terminals")
    Call<ArrayList<TerminalModel>>  getTerminals();

    @GET("api/common/limit")
    Call<LimitResponse>  getLimit();

    /**
     * The partner id is URL-encoded into the path segment, and Retrofit rejects a null path value
     * when the call is created.
     */
    @GET("api/common/check-limit/{partnerid}")
    Call<LimitResponse>  checkLimit(@Path("partnerid") Integer partnerid);

    @GET("api/common/places")
    Call<ArrayList<PlaceModel>> getPlaces();

    /**
     * The response is a list of integer lists.
     */
    @GET("api/common/product-groups")
    Call<ArrayList<ArrayList<Integer>>> getProductGroups();
}
