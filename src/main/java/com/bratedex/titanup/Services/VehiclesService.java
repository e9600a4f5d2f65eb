/*
 * Fetches a page of vehicles filtered by a search term and a transporter id: it builds an
 * IVehiclesService Call and, through HttpUtilities, relays the VehiclesResponseModel or the
 * CustomError to the caller's callback.
 */
package com.bratedex.titanup.Services;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Modules.VehiclesResponseModel;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.Client.ApiClient;
import com.bratedex.titanup.Services.Interface.IVehiclesService;
import com.bratedex.titanup.Utilities.HttpUtilities;

import retrofit2.Call;

public class VehiclesService {
    /**
     * Unlike the other services, this method takes its filters as separate arguments rather than
     * an input object; all of them are boxed types and are passed on as they are, null included.
     */
    public static void getVehicles(Integer page, Integer size, String term, Integer transporterId, IResponseCallback callback){
        IVehiclesService apis = ApiClient.getClient().create(IVehiclesService.class);
        Call<VehiclesResponseModel> call = apis.getVehicles(page, size, term, transporterId);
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
