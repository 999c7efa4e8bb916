package com.xuexiang.xhttp2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for XHttp2's entry point: GET requests by path (style A), and the call that both
 * styles share. Each answer comes in the envelope {"Code":0,"Msg":"...","Data":...}: Code 0 hands
 * Data on as the given type, any other code fails with ApiException(Msg, Code).
 */
public final class XHttp {
    public static final Gson GSON = new Gson();

    private XHttp() {
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static <T> Observable<T> call(Request request, boolean accessToken, Type type) {
        return Observable.fromCallable(() -> {
            try (Response response = XHttpSDK.client(accessToken).newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new ApiException(response.message(), response.code());
                }
                JsonObject result = JsonParser.parseString(response.body().string()).getAsJsonObject();
                int code = result.get("Code").getAsInt();
                if (code != 0) {
                    JsonElement msg = result.get("Msg");
                    throw new ApiException(msg == null || msg.isJsonNull() ? "" : msg.getAsString(), code);
                }
                return GSON.fromJson(result.get("Data"), type);
            }
        });
    }
}
