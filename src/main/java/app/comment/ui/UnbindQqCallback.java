/*
 * Observer for an unbind-QQ request. On success it shows a pop tip and clears UserState.isQQ. On
 * error it runs the base handling, then shows the message, or an empty string if the message is
 * null. Either way it dismisses the loading dialog it was given.
 */
package app.comment.ui;

import android.annotation.SuppressLint;

import app.core.base.common.UserState;
import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;
import app.lib.widget.dialog.loading.core.LoadingDialog;

import com.kongzue.dialogx.dialogs.PopTip;
import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.exception.ApiException;

import java.util.Objects;

public class UnbindQqCallback extends ErrorLoggingObserver<Boolean> {
    public final LoadingDialog loadingDialog;

    public UnbindQqCallback(ViewUserInfoNew userInfoView, LoadingDialog loadingDialog) {
        super();
        this.loadingDialog = loadingDialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(Boolean result) {
        PopTip.show("解绑成功");
        UserState.isQQ = false;
        loadingDialog.dismiss();
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        String message = e.getMessage();
        ToastHelper.show(Objects.toString(message, ""));
        loadingDialog.dismiss();
    }
}
