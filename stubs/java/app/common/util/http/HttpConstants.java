package app.common.util.http;

/**
 * Stand-in for XHttp2's constants: the log tag.
 */
public final class HttpConstants {
    public static final String TAG = "XHttp";

    private HttpConstants() {
    }
}
