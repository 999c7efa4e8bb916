/*
 * Handles the reply to a QQ account binding request. On success it shows a tip, marks UserState as
 * QQ-bound and closes the loading dialog. On error it logs through the parent, shows the error
 * message as a toast and closes the dialog.
 */
package app.comment.ui;

import android.annotation.SuppressLint;

import com.kongzue.dialogx.dialogs.PopTip;
import com.torvazo.tool.view.ViewUserInfoNew;

import app.core.base.common.UserState;
import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import com.xuexiang.xhttp2.exception.ApiException;

public class BindQqAccountCallback extends ErrorLoggingObserver<Boolean> {

    public final LoadingDialog loadingDialog;

    public BindQqAccountCallback(ViewUserInfoNew userInfoView, LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(Boolean b) {
        PopTip.show("绑定成功");
        // UnbindQqClickListener reads this flag to decide whether an unbind request may be sent.
        UserState.isQQ = true;
        loadingDialog.dismiss();

    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastHelper.show(e.getMessage());
        loadingDialog.dismiss();
    }


}
