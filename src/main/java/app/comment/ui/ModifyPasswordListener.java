/*
 * Handles the confirm button of a password input dialog. A string that CommonUtils.isValidPassword
 * accepts is sent through ApiService.changePass behind a loading dialog, with a
 * PasswordChangeCallback subscribed to the response. Anything else only shows a format-error
 * toast.
 */
package app.comment.ui;

import android.view.View;

import app.http.rewrite.ApiService;
import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;
import app.lib.widget.dialog.loading.core.LoadingDialog;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.XHttpProxy;

import io.reactivex.Observable;
import io.reactivex.internal.util.OpenHashSet;

public final class ModifyPasswordListener implements OnInputDialogButtonClickListener {

    public final ViewUserInfoNew userInfoView;

    public ModifyPasswordListener(ViewUserInfoNew userInfoView) {
        this.userInfoView = userInfoView;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
        // The password is checked locally first, so a malformed one never reaches the server and
        // no loading dialog is opened.
        if (CommonUtils.isValidPassword(inputStr)) {
            LoadingDialog loadingDialog = CommonUtils.showLoading(userInfoView, "提示", "正在修改中,请稍候...");
            Observable observable = XHttpProxy.proxy(ApiService.class)
                    .changePass(inputStr);
            // The callback receives the loading dialog along with the view, since nothing in this
            // method dismisses it.
            PasswordChangeCallback callback = new PasswordChangeCallback(userInfoView, loadingDialog);
            observable.subscribe(callback);
            // keep the subscription in a disposable set
            new OpenHashSet<>().add(callback);
        } else {
            ToastHelper.showToast("密码格式错误");
        }
        return false;
    }
}
