/*
 * Read and update calls for places, routes, terminals, limits, notifications, orders, product
 * groups and sort options. Each method creates an ICommonService Retrofit proxy, builds one Call
 * and passes it to HttpUtilities.post. An anonymous adapter then relays onSuccess and onError
 * unchanged to the caller's IResponseCallback. The class has no fields, so its calls do not depend
 * on each other and may run in any order. Each result reaches the caller as an Object, to be cast
 * to the Call's type parameter.
 */
package com.bratedex.titanup.Services;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Modules.Input.BaseInput;
import com.bratedex.titanup.Modules.Input.UpdateNotificationSettingsInput;
import com.bratedex.titanup.Modules.KeyValueModel;
import com.bratedex.titanup.Modules.LimitResponse;
import com.bratedex.titanup.Modules.LoadOrdersResponse;
import com.bratedex.titanup.Modules.NotificationsResponseModel;
import com.bratedex.titanup.Modules.PlaceModel;
import com.bratedex.titanup.Modules.RoutesResponseModel;
import com.bratedex.titanup.Modules.SalesOrdersResponse;
import com.bratedex.titanup.Modules.TerminalModel;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.Client.ApiClient;
import com.bratedex.titanup.Services.Interface.ICommonService;
import com.bratedex.titanup.Utilities.HttpUtilities;

import java.util.ArrayList;

import retrofit2.Call;

public class CommonService {

    /**
     * Returns the whole place list in one response as ArrayList<PlaceModel>; there is no paging
     * parameter here.
     */
    public static void getPlaces(IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<ArrayList<PlaceModel>> call = service.getPlaces();
        // A fresh HttpUtilities is made for every request rather than kept in a field.
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * page, size, term and terminal go to the service in that order. Swapping the Integer
     * arguments page and size still compiles but requests the wrong page.
     */
    public static void getRoutes(Integer page,Integer size, String term, Integer terminal, IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<RoutesResponseModel> call = service.getRoutes(page,size,term,terminal);
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Takes no arguments and yields a LimitResponse, the same type checkLimit returns for a given
     * limitId.
     */
    public static void getLimit( IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<LimitResponse> call = service.getLimit();
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Only Page, Size and Term are read from the BaseInput, so input must be non-null; any other
     * field it holds is not sent.
     */
    public static void getNotifications(BaseInput input, IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<NotificationsResponseModel> call = service.getNotifications(input.Page, input.Size, input.Term);
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Yields a bare Integer count. NotificationUtil casts the response to Integer, so changing
     * this Call's type would break that cast at runtime.
     */
    public static void getUnreadNotifications( IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<Integer> call = service.getUnreadNotifications();
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * The whole settings object is sent as the single argument, and success reports a Boolean, as
     * typed by Call<Boolean>.
     */
    public static void updateSettings(UpdateNotificationSettingsInput input, IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<Boolean> call = service.updateSettings(input);
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * No filter or paging is sent; the server alone determines which orders are returned.
     */
    public static void getSalesOrders(IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<SalesOrdersResponse> call = service.getSalesOrders();
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Same shape as getSalesOrders; the two differ only in endpoint and result type,
     * LoadOrdersResponse.
     */
    public static void getLoadOrders(IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<LoadOrdersResponse> call = service.getLoadOrders();
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Each element of the result is itself a list of integers, so callers must cast the Object to
     * ArrayList<ArrayList<Integer>>. Because generics are erased, a wrong element type only fails
     * when an element is read.
     */
    public static void getProductGroups( IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<ArrayList<ArrayList<Integer>>> call = service.getProductGroups();
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * limitId is forwarded as a boxed Integer; the service interface, not this method, decides how
     * a null id is sent.
     */
    public static void checkLimit( Integer limitId, IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<LimitResponse> call = service.checkLimit(limitId);
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Takes no arguments and yields a list of KeyValueModel pairs.
     */
    public static void clientUsageSortBy(IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<ArrayList<KeyValueModel>> call = service.clientUsageSortBy();
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Like getPlaces, the full terminal list comes back in one response with no paging.
     */
    public static void getTerminals(IResponseCallback callback) {
        ICommonService service = ApiClient.getClient().create(ICommonService.class);
        Call<ArrayList<TerminalModel>> call = service.getTerminals();
        HttpUtilities utilities = new HttpUtilities();
        utilities.post(call, new IHttpCallback() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(CustomError error) {
                callback.onError(error);
            }
        });
    }
}
