/*
 * Exposes report queries from IReportsService in pairs: one method returns parsed rows and a
 * matching Export method returns the raw file. Both methods of a pair read the same fields of the
 * same input, and every method builds a retrofit Call and hands it to a new HttpUtilities with a
 * callback that only relays. List methods use IHttpCallback and pass their parsed ArrayList or
 * model on through onSuccess; export methods use IHttpFullCallback, so the caller's onSuccess
 * receives the whole retrofit Response. The class holds no state.
 */
package com.bratedex.titanup.Services;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Modules.ClientUsageResponseModel;
import com.bratedex.titanup.Modules.FinancialCardResponseModel;
import com.bratedex.titanup.Modules.Input.GetClientUsageInput;
import com.bratedex.titanup.Modules.Input.MaterialCardInput;
import com.bratedex.titanup.Modules.Input.OrderStatusInput;
import com.bratedex.titanup.Modules.MaterialCardResponseModel;
import com.bratedex.titanup.Modules.OrderStatusResponseModel;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IHttpFullCallback;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.Client.ApiClient;
import com.bratedex.titanup.Services.Interface.IReportsService;
import com.bratedex.titanup.Utilities.HttpUtilities;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ReportsService {
    /**
     * Reads obj.ClientId.Key and obj.ArticleId.Key, so both must be non-null or a
     * NullPointerException is thrown before any request is made; From, To and Source are passed as
     * they are, in the order IReportsService.getMaterialCard declares.
     */
    public static void getMaterialCard(MaterialCardInput obj, IResponseCallback callback){
        IReportsService apis = ApiClient.getClient().create(IReportsService.class);
        Call<ArrayList<MaterialCardResponseModel>> call = apis.getMaterialCard(obj.From, obj.To, obj.ClientId.Key, obj.ArticleId.Key, obj.Source);
        new HttpUtilities().post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
    /**
     * Takes exactly the arguments of getMaterialCard, so a change to the filters belongs in both
     * methods; the result is the raw ResponseBody wrapped in a Response.
     */
    public static void getMaterialCardExport(MaterialCardInput obj, IResponseCallback callback){
        IReportsService apis = ApiClient.getClient().create(IReportsService.class);
        Call<ResponseBody> call = apis.getMaterialCardExport(obj.From, obj.To, obj.ClientId.Key, obj.ArticleId.Key, obj.Source);
        new HttpUtilities().post(call, new IHttpFullCallback() {
            @Override
            public void onSuccess(Object data) {
                // the full response is delivered through onSuccessFull
            }
            // The caller receives the Response, not a parsed body, and must read the file content
            // from it.
            @Override
            public void onSuccessFull(Response data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
    /**
     * Also takes a MaterialCardInput and the same five values as the material card, but asks for
     * financial rows; ClientId and ArticleId must again be non-null.
     */
    public static void getFinancialCard(MaterialCardInput obj, IResponseCallback callback){
        IReportsService apis = ApiClient.getClient().create(IReportsService.class);
        Call<ArrayList<FinancialCardResponseModel>> call = apis.getFinancialCard(obj.From, obj.To, obj.ClientId.Key, obj.ArticleId.Key, obj.Source);
        new HttpUtilities().post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
    /**
     * Export twin of getFinancialCard, with identical arguments in the same order.
     */
    public static void getFinancialCardExport(MaterialCardInput obj, IResponseCallback callback){
        IReportsService apis = ApiClient.getClient().create(IReportsService.class);
        Call<ResponseBody> call = apis.getFinancialCardExport(obj.From, obj.To, obj.ClientId.Key, obj.ArticleId.Key, obj.Source);
        new HttpUtilities().post(call, new IHttpFullCallback() {
            @Override
            public void onSuccess(Object data) {
                // the full response is delivered through onSuccessFull
            }
            @Override
            public void onSuccessFull(Response data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
    /**
     * Order status has no end date: only From is sent, together with Source and the ClientId and
     * ArticleId keys, which must be non-null.
     */
    public static void getOrderStatus(OrderStatusInput obj, IResponseCallback callback){
        IReportsService apis = ApiClient.getClient().create(IReportsService.class);
        Call<ArrayList<OrderStatusResponseModel>> call = apis.getOrderStatus(obj.From, obj.ClientId.Key, obj.ArticleId.Key, obj.Source);
        new HttpUtilities().post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
    /**
     * Export twin of getOrderStatus, passing the same four values in the same order.
     */
    public static void getOrderStatusExport(OrderStatusInput obj, IResponseCallback callback){
        IReportsService apis = ApiClient.getClient().create(IReportsService.class);
        Call<ResponseBody> call = apis.getOrderStatusExport(obj.From, obj.ClientId.Key, obj.ArticleId.Key, obj.Source);
        new HttpUtilities().post(call, new IHttpFullCallback() {
            @Override
            public void onSuccess(Object data) {
                // the full response is delivered through onSuccessFull
            }
            @Override
            public void onSuccessFull(Response data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
    /**
     * Sends paging, term, externalId and the sort options, then to before from, as getClientUsage
     * declares; no field is dereferenced, so only obj must be non-null.
     */
    public static void getClientUsageReports(GetClientUsageInput obj, IResponseCallback callback){
        IReportsService apis = ApiClient.getClient().create(IReportsService.class);
        Call<ClientUsageResponseModel> call = apis.getClientUsage(obj.page, obj.size, obj.term, obj.externalId, obj.sortColumn, obj.sortDirection, obj.to, obj.from);
        new HttpUtilities().post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
    /**
     * Sends the same eight values as getClientUsageReports, but from and to come first here,
     * following getClientUsageExport's own parameter order; since the mapping is positional,
     * swapping the two dates would still compile and change the query.
     */
    public static void getClientUsageExport(GetClientUsageInput obj, IResponseCallback callback){
        IReportsService apis = ApiClient.getClient().create(IReportsService.class);
        Call<ResponseBody> call = apis.getClientUsageExport(obj.from, obj.to, obj.page, obj.size, obj.term, obj.externalId, obj.sortColumn, obj.sortDirection);
        new HttpUtilities().post(call, new IHttpFullCallback() {
            @Override
            public void onSuccess(Object data) {
                // the full response is delivered through onSuccessFull
            }
            @Override
            public void onSuccessFull(Response data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
}
