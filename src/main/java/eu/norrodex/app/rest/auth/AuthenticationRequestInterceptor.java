package eu.norrodex.app.rest.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the access token, where there is one, as a bearer Authorization header on every request.
 * debugServer is taken as Rest passes it; no caller asks anything else of it.
 */
public class AuthenticationRequestInterceptor implements Interceptor {

    private final String mAccessToken;

    public AuthenticationRequestInterceptor(String accessToken, boolean debugServer) {
        this.mAccessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mAccessToken == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + mAccessToken).build());
    }
}
