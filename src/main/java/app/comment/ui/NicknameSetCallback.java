/*
 * Observer for the nickname request that NicknameInputListener starts. On success it stores the
 * sent nickname in the shared AppSession field, reloads the user-info screen and dismisses the
 * loading dialog. On error it lets the base observer handle the failure, shows the message as a
 * toast and dismisses the dialog.
 */
package app.comment.ui;

import android.annotation.SuppressLint;

import app.data.core.common.AppSession;
import app.http.rewrite.ErrorLoggingObserver;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.exception.ApiException;

public class NicknameSetCallback extends ErrorLoggingObserver<Boolean> {
    public final ViewUserInfoNew userInfoView;
    public final String nickname;
    public final LoadingDialog loadingDialog;

    public NicknameSetCallback(ViewUserInfoNew userInfoView, String nickname, LoadingDialog loadingDialog) {
        this.userInfoView = userInfoView;
        this.nickname = nickname;
        this.loadingDialog = loadingDialog;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onSuccess(Boolean success) {
        // The stored name is the text that was sent; the Boolean result itself is not read.
        AppSession.nickname = nickname;
        this.userInfoView.loadUserInfo();
        loadingDialog.dismiss();
    }

    @Override
    public void onError(ApiException error) {
        super.onError(error);
        ToastHelper.show(error.getMessage());
        loadingDialog.dismiss();
    }
}
