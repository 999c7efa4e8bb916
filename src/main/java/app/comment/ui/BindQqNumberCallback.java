package app.comment.ui;

import app.lib.widget.dialog.loading.core.LoadingDialog;

import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.exception.ApiException;

import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;

import java.util.Objects;

/**
 * On success it refreshes the user info, and on any outcome it closes the loading dialog.
 */
public class BindQqNumberCallback extends ErrorLoggingObserver<Boolean> {
    public final LoadingDialog dialog;
    public final ViewUserInfoNew viewUserInfo;

    @Override
    public void onSuccess(Boolean data) {
        viewUserInfo.loadUserInfo();
        dialog.dismiss();
    }

    /**
     * The error is shown to the user before the loading dialog closes.
     */
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastHelper.show(Objects.toString(e.getMessage(), ""));
        dialog.dismiss();
    }

    public BindQqNumberCallback(ViewUserInfoNew viewUserInfo, LoadingDialog loadingDialog) {
        this.viewUserInfo = viewUserInfo;
        this.dialog = loadingDialog;
    }
}
