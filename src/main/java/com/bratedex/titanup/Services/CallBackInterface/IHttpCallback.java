/*
 * Callback contract with separate handlers for a successful result and a CustomError.
 */
package com.bratedex.titanup.Services.CallBackInterface;

import com.bratedex.titanup.ErrorHandling.CustomError;

public interface IHttpCallback {

    void onSuccess(Object result);

    void onError(CustomError error);

}
