/*
 * Exposes the partner endpoints of IPartnersService as static methods, each building a retrofit
 * Call and passing it to a new HttpUtilities with a callback that only relays. Success data and
 * CustomError reach the caller's IResponseCallback unchanged; nothing is stored between calls, and
 * no method returns a value.
 */
package com.bratedex.titanup.Services;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.Modules.AllowedCreditResponse;
import com.bratedex.titanup.Modules.Input.ApproveCreditInput;
import com.bratedex.titanup.Modules.Input.PartnersInput;
import com.bratedex.titanup.Modules.Input.RemoveDailyLimitInput;
import com.bratedex.titanup.Modules.Input.SetDailyLimitInput;
import com.bratedex.titanup.Modules.PartnersResponseModel;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.Client.ApiClient;
import com.bratedex.titanup.Services.Interface.IPartnersService;
import com.bratedex.titanup.Utilities.HttpUtilities;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PartnersService {
    /**
     * Passes paging (page, size), the search term, and the type, externalId and origin filters in
     * the positional order IPartnersService.getPartners declares; no field of obj is dereferenced
     * here, so only obj itself must be non-null.
     */
    public static void getPartners(PartnersInput obj, IResponseCallback callback){
        IPartnersService apis = ApiClient.getClient().create(IPartnersService.class);
        Call<PartnersResponseModel> call = apis.getPartners(obj.page, obj.size, obj.term, obj.type, obj.externalId, obj.origin);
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
     * Looks up the allowed credit of the partner with this id and expects an
     * AllowedCreditResponse.
     */
    public static void allowedCredit(Integer id, IResponseCallback callback){
        IPartnersService apis = ApiClient.getClient().create(IPartnersService.class);
        Call<AllowedCreditResponse> call = apis.allowedCredit(id);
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
     * The Call is typed ResponseBody, so the approval result is not converted into a model; the
     * caller receives it typed as Object.
     */
    public static void approveCredit(ApproveCreditInput obj, IResponseCallback callback){
        IPartnersService apis = ApiClient.getClient().create(IPartnersService.class);
        Call<ResponseBody> call = apis.approveCredit(obj);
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
     * removeDailyLimit and setDailyLimit each send their input object whole and expect a Boolean.
     */
    public static void removeDailyLimit(RemoveDailyLimitInput obj, IResponseCallback callback){
        IPartnersService apis = ApiClient.getClient().create(IPartnersService.class);
        Call<Boolean> call = apis.removeDailyLimit(obj);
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
    public static void setDailyLimit(SetDailyLimitInput obj, IResponseCallback callback){
        IPartnersService apis = ApiClient.getClient().create(IPartnersService.class);
        Call<Boolean> call = apis.setDailyLimit(obj);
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
