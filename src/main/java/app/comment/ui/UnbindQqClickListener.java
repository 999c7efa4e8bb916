/*
 * Dialog button handler that unbinds the user's QQ account. It checks UserState first. When QQ is
 * bound, it shows a loading dialog and subscribes an UnbindQqCallback to the unbindQQ request. The
 * callback is given that loading dialog so it can close it when the reply arrives.
 */
package app.comment.ui;

import android.view.View;

import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.XHttpProxy;

import app.core.base.common.UserState;
import app.http.rewrite.ApiService;
import app.ui.toast.util.device.CommonUtils;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import io.reactivex.disposables.CompositeDisposable;

public final class UnbindQqClickListener implements OnDialogButtonClickListener {
    public final ViewUserInfoNew userInfoView;

    @Override
    public final boolean onClick(BaseDialog baseDialog, View v) {
        // When UserState says QQ is not bound, only a tip is shown and no request is sent.
        if (!UserState.isQQ) {
            PopTip.show("未绑定QQ,无法解绑");
        } else {
            LoadingDialog loading = CommonUtils.showLoading(userInfoView, "提示", "正在解绑中,请稍候...");
            UnbindQqCallback callback = new UnbindQqCallback(userInfoView, loading);
            // The request starts on subscribe, and the callback, not this listener, dismisses the
            // loading dialog.
            XHttpProxy.proxy(ApiService.class).unbindQQ().subscribe(callback);
            new CompositeDisposable().add(callback);
        }

        // Returning false does not stop the dialog's default handling of the button click.
        return false;
    }

    public UnbindQqClickListener(ViewUserInfoNew userInfoView) {
        this.userInfoView = userInfoView;
    }
}
