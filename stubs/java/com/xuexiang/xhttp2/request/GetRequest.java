package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for XHttp2's GET request builder: its params go into the query; execute(callback)
 * executes it.
 */
public class GetRequest {
    public final String url;
    /** Runs the request on the calling thread. */
    public boolean syncRequest;
    /** Answers on the main thread. */
    public boolean onMainThread;
    /** Passes the request through the interceptors that add the access token. */
    public boolean accessToken;
    public final Map<String, Object> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public <T> void execute(SimpleCallBack<T> callback) {
        HttpUrl.Builder builder = HttpUrl.get(XHttpSDK.getBaseUrl() + url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        Observable<T> call = XHttp.call(new Request.Builder().url(builder.build()).get().build(), accessToken, callback.getType());
        if (!syncRequest) {
            call = call.subscribeOn(Schedulers.io());
        }
        if (onMainThread) {
            call = call.observeOn(AndroidSchedulers.mainThread());
        }
        call.subscribe(callback::onSuccess, error -> callback.onError(ApiException.of(error)));
    }
}
