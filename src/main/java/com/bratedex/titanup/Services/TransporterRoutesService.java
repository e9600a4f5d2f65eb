/*
 * Fetches transport routes page by page: getTransporterRoutes sends the page, size, search term
 * and terminalId from its input to ITransportRoutes, passes the Call to a new HttpUtilities, and
 * relays the TransporterRoutesResponseModel or the CustomError to the caller's callback.
 */
package com.bratedex.titanup.Services;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Modules.Input.TransportRouteInput;
import com.bratedex.titanup.Modules.TransporterRoutesResponseModel;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.Client.ApiClient;
import com.bratedex.titanup.Services.Interface.ITransportRoutes;
import com.bratedex.titanup.Utilities.HttpUtilities;

import retrofit2.Call;

public class TransporterRoutesService{
    /**
     * obj must be non-null; its fields are read but not dereferenced, so null fields are passed on
     * as they are.
     */
    public static void getTransporterRoutes(TransportRouteInput obj, IResponseCallback callback) {
        ITransportRoutes apis = ApiClient.getClient().create(ITransportRoutes.class);
        Call<TransporterRoutesResponseModel> call = apis.getTransporterRoutes(obj.page, obj.size, obj.term, obj.terminalId);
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
