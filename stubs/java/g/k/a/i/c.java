package g.k.a.i;

import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xhttp2.exception.ApiException;

import java.util.LinkedHashMap;
import java.util.Map;

import g.k.a.c.e_2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for XHttp2's GET request builder (GetRequest, obfuscated as g.k.a.i.c): its params go
 * into the query; d(callback) executes it.
 */
public class c {
    public final String url;
    /** Runs the request on the calling thread. */
    public boolean d_3;
    /** Answers on the main thread. */
    public boolean e;
    /** Passes the request through the interceptors that add the access token. */
    public boolean f;
    public final Map<String, Object> o = new LinkedHashMap<>();

    public c(String url) {
        this.url = url;
    }

    public <T> void d(e_2<T> callback) {
        HttpUrl.Builder builder = HttpUrl.get(XHttpSDK.getBaseUrl() + url).newBuilder();
        for (Map.Entry<String, Object> param : o.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        Observable<T> call = XHttp.call(new Request.Builder().url(builder.build()).get().build(), f, callback.getType());
        if (!d_3) {
            call = call.subscribeOn(Schedulers.io());
        }
        if (e) {
            call = call.observeOn(AndroidSchedulers.mainThread());
        }
        call.subscribe(callback::e, error -> callback.c(ApiException.of(error)));
    }
}
