/*
 * Retrofit endpoint declarations for reports: client usage, financial card, material card and
 * order status. Each report has a JSON form parsed into models and an export form returned as a
 * raw body for the caller to save. Filters are passed as query parameters and may be left null to
 * omit them.
 */
package com.bratedex.titanup.Services.Interface;

import com.bratedex.titanup.Modules.ClientUsageResponseModel;
import com.bratedex.titanup.Modules.FinancialCardResponseModel;
import com.bratedex.titanup.Modules.MaterialCardResponseModel;
import com.bratedex.titanup.Modules.OrderStatusResponseModel;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IReportsService {

    /**
     * A paged report with sorting. sortColumn is an integer and sortDirection is a string, and
     * both are passed through as given.
     */
    @GET("api/reports/client-usage")
    Call<ClientUsageResponseModel> getClientUsage(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("term") String term,
            @Query("externalId") Integer externalId,
            @Query("sortColumn") Integer sortColumn,
            @Query("sortDirection") String sortDirection,
            @Query("to") String to,
            @Query("from") String from
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped for this call only. The argument order also differs from
     * getClientUsage, with from and to placed first.
     */
    @GET("/api/reports/client-usage/excel")
    Call<ResponseBody> getClientUsageExport(
            @Query("from") String from,
            @Query("to") String to,
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("term") String term,
            @Query("externalId") Integer externalId,
            @Query("sortColumn") Integer sortColumn,
            @Query("sortDirection") String sortDirection
    );

    /**
     * The financial and material card reports take the same five filters in the same order and
     * return unpaged lists.
     */
    @GET("api/reports/financial-card")
    Call<ArrayList<FinancialCardResponseModel>> getFinancialCard(
            @Query("from") String from,
            @Query("to") String to,
            @Query("clientId") Integer clientId,
            @Query("articleId") Integer articleId,
            @Query("source") String source
    );

    @GET("api/reports/material-card")
    Call<ArrayList<MaterialCardResponseModel>> getMaterialCard(
            @Query("from") String from,
            @Query("to") String to,
            @Query("clientId") Integer clientId,
            @Query("articleId") Integer articleId,
            @Query("source") String source
    );

    @GET("api/reports/financial-card/excel")
    Call<ResponseBody> getFinancialCardExport(
            @Query("from") String from,
            @Query("to") String to,
            @Query("clientId") Integer clientId,
            @Query("articleId") Integer articleId,
            @Query("source") String source
    );

    /**
     * This export path ends in export, while the financial card and order status exports end in
     * excel.
     */
    @GET("api/reports/material-card/export")
    Call<ResponseBody> getMaterialCardExport(
            @Query("from") String from,
            @Query("to") String to,
            @Query("clientId") Integer clientId,
            @Query("articleId") Integer articleId,
            @Query("source") String source
    );

    /**
     * Order status takes only a from date, with no to, and the same client, article and source
     * filters.
     */
    @GET("api/reports/order-status")
    Call<ArrayList<OrderStatusResponseModel>> getOrderStatus(
            @Query("from") String from,
            @Query("clientId") Integer clientId,
            @Query("articleId") Integer articleId,
            @Query("source") String source
    );

    /**
     * Same filters as getOrderStatus; the export is returned as a raw body.
     */
    @GET("api/reports/order-status/excel")
    Call<ResponseBody> getOrderStatusExport(
            @Query("from") String from,
            @Query("clientId") Integer clientId,
            @Query("articleId") Integer articleId,
            @Query("source") String source
    );

}
