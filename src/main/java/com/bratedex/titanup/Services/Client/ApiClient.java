/*
 * Builds the Retrofit instance used to reach the backend. It sets up an OkHttp client with a
 * persistent cookie jar, an interceptor that adds JSON, device and bearer headers to every
 * request, and an authenticator that retries an unauthorized request once after a silent login.
 * Each getClient call first reads the current access token into the shared static field that the
 * interceptor reads. It then builds a new client and Retrofit with 60-second read and connect
 * timeouts.
 */
package com.bratedex.titanup.Services.Client;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bratedex.titanup.Activities.KeyCheckActivity;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.FirebaseTokenNotificationUtil;
import com.bratedex.titanup.Utilities.TitanApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;
    /**
     * Format for the Authorization value; for example, the token abc becomes "Bearer abc".
     */
    private static final String Bearerkey = "Bearer %s";

    /**
     * Builds a fresh client and Retrofit on every call, so a token saved since the last call is
     * picked up only by Retrofit instances created after that save.
     */
    public static Retrofit getClient() {


        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache()
                                        , new SharedPrefsCookiePersistor(TitanApp.getInstance()));

        // The interceptor reads this static field when each request is sent, so the token set by
        // the most recent getClient call is used by every client built here.
        accessToken = AuthenticationUtil.getAccessToken();

        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        builder.addHeader("Accept", "application/json");
                        builder.addHeader("Content-Type", "application/json; charset=UTF-8");
                        builder.addHeader("X-Requested-With", "XMLHttpRequest");
                        builder.addHeader("device-token", FirebaseTokenNotificationUtil.getFirebaseFromSharedPref());
                        builder.addHeader("Platform", "2");

                        // An empty token means no Authorization header is sent, so the request
                        // goes out unauthenticated.
                        if (!accessToken.equals("")) {
                            builder.addHeader("Authorization", String.format(Bearerkey, accessToken));
                        }

                       return chain.proceed(builder.build());

                    }
                })
                .authenticator(new TokenAuthenticator())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // The base URL comes from the global environment, and the relative paths in the service
        // interfaces are resolved against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(TitanApp.globalEnvironment.globalURL)
                .addConverterFactory(GsonConverterFactory.create(getCustomGson()))
                .client(client)
                .build();

        return retrofit;
    }

    static String accessToken = "";

    /**
     * Gson with default settings, with no custom adapters or naming policy.
     */
    private static Gson getCustomGson() {

        Gson gson = new GsonBuilder()
                .create();

        return gson;
    }

    /**
     * OkHttp calls this when a response asks for authentication. Returning a request retries it,
     * and returning null gives up and hands the failed response to the caller.
     */
    private static class TokenAuthenticator implements Authenticator {
        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            // A prior response means this request is already a retry, so it stops after one
            // attempt instead of looping.
            if (response.priorResponse() != null) {
                return null;
            }

            // A silent login is tried only when a stored credential exists and the biometric check
            // passes.
            if (AuthenticationUtil.getCredential() != null && KeyCheckActivity.biometricAuthentication()) {

                String newToken = AuthenticationUtil.silentLogin();
                // A failed silent login clears the stored authentication state and ends the retry.
                if (newToken == null) {
                    AuthenticationUtil.clearAuthenticationParameters(TitanApp.getInstance());
                    return null;
                }

                // header() replaces the old Authorization value rather than adding a second one.
                return response.request().newBuilder().header("Authorization", String.format(Bearerkey, newToken))
                        .build();
            }

            return null;

        }
    }
}
