package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for XHttp2's request callback: onSuccess(T) on success, onError(error) on failure. T,
 * read from the subclass, is the type that Data is read as.
 */
public abstract class SimpleCallBack<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ApiException e);

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
