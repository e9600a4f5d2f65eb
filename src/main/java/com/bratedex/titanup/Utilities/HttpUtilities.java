/*
 * Sends a Retrofit call asynchronously and passes its outcome to the caller's callback. It first
 * checks network availability and fails at once with a local error when offline. Otherwise it
 * enqueues the call, hands every response to AuthenticationUtil, and splits the result into
 * success, HTTP error or transport failure. The last HTTP error code and body are kept in instance
 * fields shared by every call posted through the same instance.
 */
package com.bratedex.titanup.Utilities;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IHttpCallback;
import com.bratedex.titanup.Services.CallBackInterface.IHttpFullCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Provides methods to make Http requests
 */
public class HttpUtilities {
    private int errorCode;
    private String error;

    /**
     * Posts single object to given api
     *
     * @param retrofitApi Api to post object to
     */
    public <T> void post(Call<T> retrofitApi, final IHttpCallback callback) {
        //No internet
        if (!InternetConnectivityUtil.isNetworkAvailable(TitanApp.getInstance())) {
            // When offline the callback gets code 666 and the call is never enqueued, so nothing
            // is logged and no token step runs.
            callback.onError(
                    new CustomError(
                            TitanApp.getInstance()
                                    .getResources()
                                    .getString(R.string.no_internet_connection),
                            666) // Set the error code manually
            );
            return;
        }

        retrofitApi.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                // This runs for error responses too, before success is checked.
                AuthenticationUtil.setAccessToken(response);
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                    // A full callback gets the parsed body through onSuccess first, then the raw
                    // Response.
                    if (callback instanceof IHttpFullCallback) {
                        ((IHttpFullCallback) callback).onSuccessFull(response);
                    }
                } else {
                    try {
                        // The code is stored before the body is read, so the IOException fallback
                        // still reports the real HTTP status.
                        errorCode = response.code();
                        error = response.errorBody().string();
                        //Log error to firebase
                        FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                        callback.onError(new CustomError(error, errorCode));
                    } catch (IOException ioException) {
                        // If the error body can't be read, the status message is used instead and
                        // nothing goes to Crashlytics.
                        error = response.message();
                        callback.onError(new CustomError(error, errorCode));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // Cancelled calls end silently; any other failure reaches the callback with code
                // 500.
                if (!call.isCanceled()) {
                    //Log error to firebase
                    FirebaseCrashlytics.getInstance().recordException(new Exception(t));
                    callback.onError(new CustomError(t.getMessage(), 500));
                }
            }
        });
    }

}
