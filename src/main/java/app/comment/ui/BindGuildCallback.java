package app.comment.ui;

import app.lib.widget.dialog.loading.core.LoadingDialog;

import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.exception.ApiException;

import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;

import java.util.Objects;

/**
 * Handles the result of a bind request. On success it refreshes the user info, and on either
 * outcome it dismisses the loading dialog.
 */
public class BindGuildCallback extends ErrorLoggingObserver<Boolean> {
    public final LoadingDialog dialog;
    public final ViewUserInfoNew viewUserInfo;

    @Override
    public void onSuccess(Boolean data) {
        viewUserInfo.loadUserInfo();
        dialog.dismiss();
    }

    /**
     * The error message is shown before the dialog is dismissed.
     */
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastHelper.show(Objects.toString(e.getMessage(), ""));
        dialog.dismiss();
    }

    public BindGuildCallback(ViewUserInfoNew viewUserInfo, LoadingDialog loadingDialog) {
        this.viewUserInfo = viewUserInfo;
        this.dialog = loadingDialog;
    }
}
