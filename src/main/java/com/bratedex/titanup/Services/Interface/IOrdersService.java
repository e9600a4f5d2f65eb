/*
 * Retrofit endpoint declarations for load orders and sales orders. They cover statistics, filtered
 * paged lists, details, document and image downloads, creation, editing, cloning, estimated
 * totals, transporter assignment and acceptance, cancellation, vehicle changes and marking
 * delivery with an uploaded file. List methods take optional filters as query parameters,
 * single-order methods put the id in the path, and actions post an input model. Endpoints that
 * return files give back the raw ResponseBody.
 */
package com.bratedex.titanup.Services.Interface;

import com.bratedex.titanup.Modules.EstimatedTotalModel;
import com.bratedex.titanup.Modules.Input.AcceptByTransporterInput;
import com.bratedex.titanup.Modules.Input.AssignToTransporterInput;
import com.bratedex.titanup.Modules.Input.CancelLoadOrderInput;
import com.bratedex.titanup.Modules.Input.ChangePlatesInput;
import com.bratedex.titanup.Modules.Input.CloneSalesOrdersInput;
import com.bratedex.titanup.Modules.Input.CreateOrderInput;
import com.bratedex.titanup.Modules.Input.CreateSalesOrderInput;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.Modules.OrdersResponseModel;
import com.bratedex.titanup.Modules.StatisticsModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IOrdersService {

    @GET("api/loadorders/statistics")
    Call<StatisticsModel> getStatistics();

    /**
     * Every filter is optional because Retrofit drops null query arguments. The to and from values
     * are strings, so their date format is up to the caller.
     */
    @GET("api/loadorders")
    Call<OrdersResponseModel> getOrders(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("to") String to,
            @Query("from") String from,
            @Query("buyerId") Integer buyerId,
            @Query("statusId") Integer statusId,
            @Query("transporterId") Integer transporterId,
            @Query("transportTypeId") Integer transportTypeId,
            @Query("externalId") Integer externalId,
            @Query("year") Integer year,
            @Query("terminalId") Integer terminalId
    );

    /**
     * Takes the same leading filters as getOrders but has no externalId, year or terminalId.
     */
    @GET("api/loadorders/pending")
    Call<OrdersResponseModel> getPendingOrders(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("to") String to,
            @Query("from") String from,
            @Query("buyerId") Integer buyerId,
            @Query("statusId") Integer statusId,
            @Query("transporterId") Integer transporterId,
            @Query("transportTypeId") Integer transportTypeId
    );

    /**
     * The argument order differs from getOrders: statusId comes before buyerId and there is no
     * transporterId. Positional calls copied from getOrders must be reordered.
     */
    @GET("api/salesorders")
    Call<OrdersResponseModel> getSaleOrders(
            @Query("page") Integer page,
            @Query("size") Integer size,
            @Query("to") String to,
            @Query("from") String from,
            @Query("statusId") Integer statusId,
            @Query("buyerId") Integer buyerId,
            @Query("transportTypeId") Integer transportTypeId,
            @Query("externalId") Integer externalId,
            @Query("year") Integer year,
            @Query("terminalId") Integer terminalId
    );


    /**
     * Returns the raw body so the caller can stream or save the document bytes itself.
     */
    @GET("api/loadorders/document/{ID}")
    Call<ResponseBody> downloadDocument (
            @Path("ID") Integer id
    );

    @GET("api/loadorders/{orderId}")
    Call<LoadOrderModel> getOrderDetails (
            @Path("orderId") Integer orderId
    );

    /**
     * Both path values are strings here, while the other order endpoints take Integer ids.
     */
    @GET("api/loadorders/{orderId}/driver/{driver}")
    Call<LoadOrderModel> loadOrderDetailsDriver (
            @Path("orderId") String orderId,
            @Path("driver") String driver
    );

    /**
     * The image is returned as a raw body and must be decoded by the caller.
     */
    @GET("api/loadorders/{orderId}/image")
    Call<ResponseBody> getImage(
            @Path("orderId") Integer orderId
    );

    @GET("api/salesorders/{orderId}")
    Call<OrderModel> getSaleOrderDetails (
            @Path("orderId") Integer orderId
    );

    /**
     * Creation, editing and the estimated total all post the same CreateSalesOrderInput, so a
     * change to that model affects all three endpoints.
     */
    @POST("api/salesorders")
    Call<OrderModel> createSalesOrder (
            @Body CreateSalesOrderInput body
    );

    @POST("api/salesorders/edit")
    Call<OrderModel> editSalesOrder (
            @Body CreateSalesOrderInput body
    );

    @POST("api/salesorders/estimated-total")
    Call<EstimatedTotalModel> getEstimatedTotal(
        @Body CreateSalesOrderInput body
    );

    @POST("api/salesorders/clone")
    Call<OrderModel> cloneSalesOrder (
            @Body CloneSalesOrdersInput body
    );

    @POST("api/loadorders/assign-to-transporter")
    Call<Boolean> assignToTransporter (
            @Body AssignToTransporterInput body
    );

    @POST("api/loadorders/accept-by-transporter")
    Call<Boolean> acceptByTransporter (
            @Body AcceptByTransporterInput body
    );

    /**
     * Transporter cancel, load-order cancel and sales-order cancel all post the same
     * CancelLoadOrderInput.
     */
    @POST("api/loadorders/cancel-by-transporter")
    Call<Boolean> cancelByTransporter (
            @Body CancelLoadOrderInput body
    );

    @POST("api/loadorders/cancel")
    Call<Boolean> cancelLoadOrder (
            @Body CancelLoadOrderInput body
    );

    @POST("api/salesorders/cancel")
    Call<Boolean> cancelSalesOrder (
            @Body CancelLoadOrderInput body
    );

    @POST("api/loadorders/change-vehicle-meta")
    Call<Boolean> changeVehicleMeta (
            @Body ChangePlatesInput body
    );

    @POST("api/loadorders")
    Call<OrderModel> createOrder (
            @Body CreateOrderInput body
    );

    @Multipart
    @POST ("api/loadorders/mark-as-delivered")
    Call<ResponseBody> markAsDelivered (
        @Part("model") RequestBody model,
        @Part MultipartBody.Part file
    );

}
