package app.common.util.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for XHttp2's URL helpers.
 */
public final class HttpContext {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private HttpContext() {
    }

    /**
     * The URL without its query.
     */
    public static String normalizeUrl(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    /**
     * The URL with the params appended to its query, each value URL-encoded.
     */
    public static String encode(String url, Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.append(separator).append(param.getKey()).append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), UTF_8.name()));
            separator = '&';
        }
        return builder.toString();
    }
}
