/*
 * Extends the basic callback with a handler that receives the whole Retrofit Response.
 */
package com.bratedex.titanup.Services.CallBackInterface;

import retrofit2.Response;

public interface IHttpFullCallback<T> extends IHttpCallback {

    void onSuccessFull(Response<T> result);

}
