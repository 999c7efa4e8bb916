package app.common.util.log;

import android.util.Log;

import app.common.util.http.HttpConstants;

/**
 * Stand-in for XHttp2's request log.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d(HttpConstants.TAG, message);
    }
}
