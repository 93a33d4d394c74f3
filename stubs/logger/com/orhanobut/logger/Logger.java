package com.orhanobut.logger;

import android.util.Log;

/**
 * Stand-in for the logging library com.orhanobut:logger, which no registry here serves: only the
 * call the app makes, writing to Android's log at the assert level, as "what a terrible failure".
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void wtf(String message, Object... args) {
        Log.println(Log.ASSERT, TAG, args.length == 0 ? message : String.format(message, args));
    }
}
