/*
 * On click, builds an ApiService proxy through XHttpProxy, calls fetch and subscribes an
 * UpdateCheckCallback bound to the AppRun, which handles the response. The observer is then added
 * to a CompositeDisposable.
 */
package app.ui.dialog;

import app.http.rewrite.ApiService;

import android.view.View;

import com.torvazo.tool.AppRun;
import com.xuexiang.xhttp2.XHttpProxy;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public final class UpdateCheckClickListener implements View.OnClickListener {

    public final AppRun appRun;

    public UpdateCheckClickListener(AppRun appRun) {
        this.appRun = appRun;
    }

    @Override
    public final void onClick(View view) {
        // Throws a NullPointerException if no AppRun was given, before any request is started.
        Objects.requireNonNull(appRun);
        // The raw Observable type means the callback is subscribed without compile-time checking
        // of the element type.
        Observable stream = XHttpProxy.proxy(ApiService.class).fetch();
        UpdateCheckCallback observer = new UpdateCheckCallback(appRun);
        stream.subscribe(observer);
        try {
            new CompositeDisposable().add(observer);
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
