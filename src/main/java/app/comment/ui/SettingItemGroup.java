package app.comment.ui;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.XHttpProxy;

import app.comment.common.AccountState;
import app.http.rewrite.ApiService;
import app.ui.toast.util.device.CommonUtils;
import app.lib.ui.widget.dialog.loading.LoadingDialog;
import reactive.core.internal.binding.ObserverBinder;

/**
 * Dialog button handler that starts the QQ unbind request from the user-info screen.
 */
public final class SettingItemGroup implements OnDialogButtonClickListener {
    public final ViewUserInfoNew userInfoView;

    @Override
    public final boolean onClick(BaseDialog baseDialog, View v) {
        ViewUserInfoNew userInfo = this.userInfoView;
        MessageDialog messageDialog = (MessageDialog)baseDialog;
        // When AccountState says QQ is not bound, only a tip is shown and no request is sent.
        if (!AccountState.qqBound) {
            PopTip.show("未绑定QQ,无法解绑");
        } else {
            LoadingDialog loading = CommonUtils.showLoading(userInfo, "提示", "正在解绑中,请稍候...");
            // The callback takes over the loading dialog, so it stays open until the request
            // finishes.
            UnbindCallback callback = new UnbindCallback(userInfo, loading);
            XHttpProxy.proxy(ApiService.class).unbindQQ().subscribe(callback);
            try {
                new ObserverBinder<>().bind(callback);
            } catch (Throwable e) {
                throw e;
            }
        }

        // Returning false lets DialogX dismiss the message dialog as usual.
        return false;
    }

    public SettingItemGroup(ViewUserInfoNew userInfoView) {
        this.userInfoView = userInfoView;
    }
}
