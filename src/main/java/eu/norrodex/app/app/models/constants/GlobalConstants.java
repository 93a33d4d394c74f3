package eu.norrodex.app.app.models.constants;

import okhttp3.logging.HttpLoggingInterceptor;

public class GlobalConstants {

    /**
     * How much of each REST call the HTTP log shows.
     */
    public static final HttpLoggingInterceptor.Level REST_LOG_LEVEL = HttpLoggingInterceptor.Level.BASIC;
}
