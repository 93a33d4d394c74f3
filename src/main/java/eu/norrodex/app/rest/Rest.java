/*
 * Builds Retrofit instances whose OkHttp client carries an authentication interceptor, a
 * response-code rewriting interceptor and a logging interceptor, and whose Gson converter uses
 * JsonUtil.gson, so string fields that arrive as arrays become comma-joined text. The three
 * getRestAdapter overloads all end in the three-argument one, which uses the debug base URL when
 * one is given and the fixed default otherwise. create() is the usual entry point and builds a
 * fresh client and adapter on every call, with no token and no debug server.
 */
package eu.norrodex.app.rest;

import eu.norrodex.app.app.models.constants.GlobalConstants;
import eu.norrodex.app.rest.api.API;
import eu.norrodex.app.rest.auth.AuthenticationRequestInterceptor;
import eu.norrodex.app.rest.error.RxErrorHandlingCallAdapterFactory;
import eu.norrodex.app.utils.json.JsonUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Rest {

    public Retrofit getRestAdapter() {
        return getRestAdapter(null, null, false);
    }

    public Retrofit getRestAdapter(String accessToken) {
        return getRestAdapter(accessToken, null, false);
    }

    public Retrofit getRestAdapter(String accessToken, String debugEndpoint, boolean debugServer) {
        OkHttpClient.Builder okHttpClientBuilder;
        Retrofit.Builder restBuilder = new Retrofit.Builder();
        okHttpClientBuilder = new OkHttpClient.Builder();
        // Connect, write and read timeouts are each 260 seconds, so a stalled call can run for
        // minutes before it errors.
        okHttpClientBuilder.connectTimeout(260, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(260, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(260, TimeUnit.SECONDS);
        okHttpClientBuilder.addInterceptor(new AuthenticationRequestInterceptor(accessToken, debugServer));

        // Application interceptors run in the order they are added, so this one gets the response
        // only after the logging interceptor below has logged the raw code. Codes 209 and 303 both
        // become 409, a code of 0 becomes 200, and every other code passes through unchanged.
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                if (originalResponse.code() == 209 || originalResponse.code() == 303) {
                    originalResponse = originalResponse.newBuilder().code(409).build();
                } else if (originalResponse.code() == 0) {
                    originalResponse = originalResponse.newBuilder().code(200).build();
                }
                return originalResponse;
            }
        });

        okHttpClientBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(GlobalConstants.REST_LOG_LEVEL));

        if (debugEndpoint != null) {
            restBuilder.baseUrl(debugEndpoint);
        } else {
            restBuilder.baseUrl("https://app-server.example/app/");
        }
        restBuilder.addConverterFactory(GsonConverterFactory.create(JsonUtil.gson));

        restBuilder.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create());

        restBuilder.client(okHttpClientBuilder.build());
        return restBuilder.build();
    }

    /**
     * Creates the API interface.
     *
     * @return the api
     */
    public static API create() {
        return new Rest().getRestAdapter().create(API.class);
    }
}
