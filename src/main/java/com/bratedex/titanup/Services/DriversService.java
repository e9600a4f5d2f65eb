/*
 * Driver listing. getDrivers unpacks a DriversInput into the five query values of IDriversService,
 * sends the Call through HttpUtilities.post and relays the outcome unchanged to the caller's
 * IResponseCallback.
 */
package com.bratedex.titanup.Services;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Modules.DriversResponseModel;
import com.bratedex.titanup.Modules.Input.DriversInput;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.Client.ApiClient;
import com.bratedex.titanup.Services.Interface.IDriversService;
import com.bratedex.titanup.Utilities.HttpUtilities;

import retrofit2.Call;

public class DriversService {

    public static void getDrivers(DriversInput input, IResponseCallback callback) {
        IDriversService service = ApiClient.getClient().create(IDriversService.class);
        // input must be non-null, and the argument order page, size, term, externalId, active must
        // match the interface signature. Fields added to DriversInput are not sent until they are
        // listed here.
        Call<DriversResponseModel> call = service.getDrivers(input.page,input.size,input.term,input.externalId,input.active);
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
