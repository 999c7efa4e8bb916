package app.http.rewrite;

import android.util.Log;

import com.xuexiang.xhttp2.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * The subscriber of every request: the answer goes to onSuccess, every error, as an ApiException,
 * to onError, which logs it.
 */
public abstract class ErrorLoggingObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T t);

    public void onError(ApiException e) {
        Log.e("ErrorLoggingObserver", e.getCode() + ": " + e.getMessage());
    }

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        onError(ApiException.of(e));
    }

    @Override
    public void onComplete() {
    }
}
