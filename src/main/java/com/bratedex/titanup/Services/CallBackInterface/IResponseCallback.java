/*
 * Success and CustomError callback pair declared on its own, with no supertype.
 */
package com.bratedex.titanup.Services.CallBackInterface;

import com.bratedex.titanup.ErrorHandling.CustomError;

public interface IResponseCallback {

    void onSuccess(Object result);

    void onError(CustomError error);

}
