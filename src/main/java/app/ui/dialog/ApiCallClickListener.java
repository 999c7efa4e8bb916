package app.ui.dialog;

import app.http.rewrite.ApiService;

import android.view.View;

import com.torvazo.tool.AppRun;
import com.xuexiang.xhttp2.XHttpProxy;

import java.util.Objects;

import reactive.core.ResultStream;
import reactive.core.internal.source.StreamSource;

public final class ApiCallClickListener implements View.OnClickListener {

    public final AppRun appRun;

    public ApiCallClickListener(AppRun appRun) {
        this.appRun = appRun;
    }

    @Override
    public final void onClick(View view) {
        AppRun appRun = this.appRun;
        Objects.requireNonNull(appRun);
        ResultStream stream = XHttpProxy.proxy(ApiService.class).fetch();
        ApiCallObserver observer = new ApiCallObserver(appRun);
        stream.subscribe(observer);
        try {
            new StreamSource<>().subscribe(observer);
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
