package com.xuexiang.xhttp2;

import com.google.gson.JsonObject;
import com.xuexiang.xhttp2.annotation.NetMethod;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for XHttp2's proxy: an implementation of an interface whose methods carry
 * {@link NetMethod}. Each call POSTs its arguments as a JSON object to the method's path and
 * returns an Observable of the method's element type, answered on the main thread.
 */
public final class XHttpProxy {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private XHttpProxy() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api}, (proxy, method, args) -> {
            NetMethod net = method.getAnnotation(NetMethod.class);
            JsonObject body = new JsonObject();
            for (int i = 0; args != null && i < args.length; i++) {
                body.add(net.parameterNames()[i], XHttp.GSON.toJsonTree(args[i]));
            }
            Request request = new Request.Builder().url(XHttpSDK.getBaseUrl() + net.url())
                    .post(RequestBody.create(JSON, body.toString())).build();
            return XHttp.call(request, true, ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0])
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        });
    }
}
