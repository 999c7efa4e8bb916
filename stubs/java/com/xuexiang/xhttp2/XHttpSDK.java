package com.xuexiang.xhttp2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Stand-in for XHttp2's set-up: the server's address, to which the paths are relative, and the
 * interceptors that each request with an access token passes through. Requests go out on OkHttp.
 */
public final class XHttpSDK {
    private static String baseUrl = "";
    private static final List<Interceptor> interceptors = new ArrayList<>();
    private static final OkHttpClient plain = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private static OkHttpClient withToken = plain;

    private XHttpSDK() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized void addInterceptor(Interceptor interceptor) {
        // One of each kind: the application may be created more than once in one process.
        interceptors.removeIf(each -> each.getClass() == interceptor.getClass());
        interceptors.add(interceptor);
        OkHttpClient.Builder builder = plain.newBuilder();
        for (Interceptor each : interceptors) {
            builder.addInterceptor(each);
        }
        withToken = builder.build();
    }

    static OkHttpClient client(boolean accessToken) {
        return accessToken ? withToken : plain;
    }
}
