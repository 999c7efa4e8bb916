package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.torvazo.tool.AppRun;
import com.xuexiang.xhttp2.XHttpProxy;

import app.http.rewrite.ApiService;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

/**
 * 更新日志点击事件监听器（实现 OnClickListener）。
 * <ul>
 *   <li>已有缓存信息时，直接调用 {@link AppRun#showHistory()}</li>
 *   <li>无缓存时，显示等待框并发起网络请求</li>
 * </ul>
 */
public final class UpdateHistoryClickListener implements View.OnClickListener {
    public final AppRun appRun;

    public UpdateHistoryClickListener(AppRun appRun) {
        this.appRun = appRun;
    }

    @Override
    public final void onClick(View v) {

        Objects.requireNonNull(appRun);

        // A non-null static updateContent acts as the cache. History is then shown with no request
        // and no wait dialog.
        if (AppRun.updateContent != null) {
            appRun.showHistory();
            return;
        }

        // Shown only on the uncached path. It is handed to UpdateHistoryCallback together with appRun.
        WaitDialog dialog = WaitDialog.show("\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u5019");

        // 无缓存时请求接口数据，结果交给 UpdateHistoryCallback 处理
        Observable source = XHttpProxy.proxy(ApiService.class).fetchUpdateInfo();
        UpdateHistoryCallback callback = new UpdateHistoryCallback(appRun, dialog);
        source.subscribe(callback);
        try {
            new CompositeDisposable().add(callback);
        } catch (Throwable e) {
            throw e;
        }
    }
}
