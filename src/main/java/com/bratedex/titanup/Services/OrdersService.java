/*
 * Wraps each order endpoint of IOrdersService in a static method that asks ApiClient.getClient()
 * to create the service, builds a typed retrofit Call from its input, and hands that Call to a new
 * HttpUtilities with an anonymous callback. That callback only relays: success data goes to the
 * caller's IResponseCallback.onSuccess unchanged as an Object, and a CustomError goes to onError.
 * No state is kept between calls, so the methods can be called in any order, and every method
 * returns void, so results reach the caller only through the callback. Two methods differ:
 * downloadDocument relays a whole retrofit Response, and markAsDelivered sends a multipart form
 * with a JSON part and a file part.
 */
package com.bratedex.titanup.Services;

import com.google.gson.Gson;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Modules.EstimatedTotalModel;
import com.bratedex.titanup.Modules.Input.AcceptByTransporterInput;
import com.bratedex.titanup.Modules.Input.AssignToTransporterInput;
import com.bratedex.titanup.Modules.Input.CancelLoadOrderInput;
import com.bratedex.titanup.Modules.Input.ChangePlatesInput;
import com.bratedex.titanup.Modules.Input.CloneSalesOrdersInput;
import com.bratedex.titanup.Modules.Input.CreateOrderInput;
import com.bratedex.titanup.Modules.Input.CreateSalesOrderInput;
import com.bratedex.titanup.Modules.Input.DownloadDocumentInput;
import com.bratedex.titanup.Modules.Input.GetOrdersInput;
import com.bratedex.titanup.Modules.Input.GetSalesOrdersInput;
import com.bratedex.titanup.Modules.Input.LoadOrderDetailsDriverInput;
import com.bratedex.titanup.Modules.Input.MarkAsDeliveredInput;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.Modules.OrdersResponseModel;
import com.bratedex.titanup.Modules.StatisticsModel;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IHttpFullCallback;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.Client.ApiClient;
import com.bratedex.titanup.Services.Interface.IOrdersService;
import com.bratedex.titanup.Utilities.FileUtils;
import com.bratedex.titanup.Utilities.HttpUtilities;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Has no fields and only static methods, so callers use it without an instance.
 */
public class OrdersService {
    /**
     * Sends the CreateOrderInput whole as the request object; the Call is typed OrderModel, but
     * the result reaches callback.onSuccess typed only as Object.
     */
    public static void createOrder(CreateOrderInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<OrderModel> call = apis.createOrder(obj);
        // A new HttpUtilities is built for each request, and the anonymous IHttpCallback captures
        // the caller's callback so it can relay the outcome.
        new HttpUtilities().post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            // The CustomError is passed on unchanged; no retry or remapping of errors happens in
            // this class.
            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
    /**
     * Reads obj.buyer.Key, obj.statusId.Key and obj.transporter.Key, so all three objects must be
     * non-null or a NullPointerException is thrown here, before any request is built or any
     * callback runs. offset and take come first for paging, then the filters in the order
     * IOrdersService.getOrders declares, with to before from; the mapping is positional, so
     * swapping two arguments of the same type would compile and change the query.
     */
    public static void getOrders(Integer offset, Integer take, GetOrdersInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<OrdersResponseModel> call = apis.getOrders(offset, take, obj.to, obj.from, obj.buyer.Key, obj.statusId.Key, obj.transporter.Key, obj.transportTypeId, obj.externalId, obj.year, obj.terminalId);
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
     * Same as getOrders but without externalId, year and terminalId; the same three Key reads
     * require buyer, statusId and transporter to be non-null.
     */
    public static void getPendingOrders(Integer offset, Integer take, GetOrdersInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<OrdersResponseModel> call = apis.getPendingOrders(offset, take, obj.to, obj.from, obj.buyer.Key, obj.statusId.Key, obj.transporter.Key, obj.transportTypeId);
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
     * Fetches one load order by id as a LoadOrderModel, whereas getSaleOrderDetails returns an
     * OrderModel.
     */
    public static void getOrderDetails(Integer id, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<LoadOrderModel> call = apis.getOrderDetails(id);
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
     * Has no transporter filter, and statusId comes before buyer here, the reverse of getOrders;
     * the order must follow IOrdersService.getSaleOrders, and both objects must be non-null
     * because their Key is read.
     */
    public static void getSaleOrders(Integer offset, Integer take, GetSalesOrdersInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<OrdersResponseModel> call = apis.getSaleOrders(offset, take, obj.to, obj.from, obj.statusId.Key, obj.buyer.Key, obj.transportTypeId, obj.externalId, obj.year, obj.terminalId);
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
     * createSalesOrder and editSalesOrder both send a CreateSalesOrderInput and expect an
     * OrderModel; only the endpoint they call differs.
     */
    public static void createSalesOrder(CreateSalesOrderInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<OrderModel> call = apis.createSalesOrder(obj);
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
    public static void getSaleOrderDetails(Integer id, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<OrderModel> call = apis.getSaleOrderDetails(id);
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
     * Takes no input; the only argument is the callback that receives the StatisticsModel result.
     */
    public static void getStatistics(IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<StatisticsModel> call = apis.getStatistics();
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
     * cancelLoadOrder, cancelSalesOrder and cancelByTransporter all take a CancelLoadOrderInput
     * and expect a Boolean; they differ only in the endpoint called, so choosing the wrong method
     * sends the same body to a different action.
     */
    public static void cancelLoadOrder(CancelLoadOrderInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<Boolean> call = apis.cancelLoadOrder(obj);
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
    public static void cancelSalesOrder(CancelLoadOrderInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<Boolean> call = apis.cancelSalesOrder(obj);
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
     * acceptByTransporter, assignToTransporter and changeVehicleMeta each send their input object
     * whole and expect a Boolean.
     */
    public static void acceptByTransporter(AcceptByTransporterInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<Boolean> call = apis.acceptByTransporter(obj);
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
    public static void assignToTransporter(AssignToTransporterInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<Boolean> call = apis.assignToTransporter(obj);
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
    public static void changeVehicleMeta(ChangePlatesInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<Boolean> call = apis.changeVehicleMeta(obj);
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
    public static void cancelByTransporter(CancelLoadOrderInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<Boolean> call = apis.cancelByTransporter(obj);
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
     * Sends a CloneSalesOrdersInput and expects the resulting order as an OrderModel.
     */
    public static void cloneSalesOrder(CloneSalesOrdersInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<OrderModel> call = apis.cloneSalesOrder(obj);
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
    public static void editSalesOrder(CreateSalesOrderInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<OrderModel> call = apis.editSalesOrder(obj);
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
     * Unpacks obj.orderId and obj.driver into separate arguments instead of sending the object, so
     * obj must be non-null; the result type is LoadOrderModel, as in getOrderDetails.
     */
    public static void loadOrderDetailsDriver(LoadOrderDetailsDriverInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<LoadOrderModel> call = apis.loadOrderDetailsDriver(obj.orderId, obj.driver);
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
     * Sends only obj.ID; the Call is typed ResponseBody, so no model conversion happens, and
     * because an IHttpFullCallback is used, the caller's onSuccess receives the retrofit Response
     * itself, from which it must read the body.
     */
    public static void downloadDocument(DownloadDocumentInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<ResponseBody> call = apis.downloadDocument(obj.ID);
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
     * Builds a two-part multipart request: obj serialized to JSON as a form-typed text part, plus
     * the file as a second part.
     */
    public static void markAsDelivered(MarkAsDeliveredInput obj, File file, IResponseCallback callback){
            IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
            // A null file skips file.getName(), which would throw; the null file and its empty
            // name are then left to FileUtils to handle.
            MultipartBody.Part fileToUpload = FileUtils.convertFilesToMultipartBodyPart(file, file != null ? file.getName() : "");
            // A default Gson writes every non-static, non-transient field of obj and leaves out
            // null fields, so fields added to MarkAsDeliveredInput are sent too.
            String model = new Gson().toJson(obj);
            // MultipartBody.FORM is the multipart/form-data media type, used here as the content
            // type of the JSON text part.
            Call<ResponseBody> call = apis.markAsDelivered(RequestBody.create(MultipartBody.FORM, model), fileToUpload);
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
     * Fetches the image by id as a raw ResponseBody but, unlike downloadDocument, uses the plain
     * IHttpCallback, so the caller gets whatever HttpUtilities passes to onSuccess rather than the
     * full Response.
     */
    public static void getImage(Integer id, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<ResponseBody> call = apis.getImage(id);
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
     * Sends the same CreateSalesOrderInput used to create or edit a sales order and expects an
     * EstimatedTotalModel back.
     */
    public static void getEstimatedTotal(CreateSalesOrderInput obj, IResponseCallback callback){
        IOrdersService apis = ApiClient.getClient().create(IOrdersService.class);
        Call<EstimatedTotalModel> call = apis.getEstimatedTotal(obj);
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
}
