/*
 * Observer for a password change request; either outcome ends by dismissing the loading dialog. On
 * success it returns result code 10101 with a "logout" extra of 1 to the screen that opened the
 * user-info screen, finishes it and shows a pop tip. On error the base observer handles it and a
 * toast shows the message.
 */
package app.comment.ui;

import android.content.Intent;

import app.http.rewrite.ErrorLoggingObserver;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.device.ToastHelper;

import com.kongzue.dialogx.dialogs.PopTip;
import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.exception.ApiException;

import java.util.Objects;

public class PasswordChangeCallback extends ErrorLoggingObserver<Boolean> {
    public final ViewUserInfoNew userInfoView;
    public final LoadingDialog loadingDialog;

    public PasswordChangeCallback(ViewUserInfoNew userInfoView, LoadingDialog loadingDialog) {
        this.userInfoView = userInfoView;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(Boolean data) {
        Intent intent = new Intent();
        intent.putExtra("logout", 1);
        // The result is set before finish so that it reaches the calling screen.
        userInfoView.setResult(10101, intent);
        userInfoView.finish();
        PopTip.show("修改成功,请重新登录帐号");
        loadingDialog.dismiss();
    }

    @Override
    public void onError(ApiException error) {
        super.onError(error);
        // A null message becomes an empty string here, so the toast never gets null.
        ToastHelper.show(Objects.toString(error.getMessage(), ""));
        loadingDialog.dismiss();
    }
}
