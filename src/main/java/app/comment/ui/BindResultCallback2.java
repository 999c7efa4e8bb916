package app.comment.ui;

import OoOoOo0O0o0oO0o0.oOoOo0O0Oo0O0o0o.oOoOoOo0oOo0o0oO.oOoOoOo0O0O0oO0o.OoOoOo0O0o0oO0o0.oOoOoOoOoOoOoO0o.OoOoO0O0o0oOoO0O_2;

import com.torvazo.tool.view.ViewUserInfoNew;

import app.core.main.common.http.ApiCallback;
import app.ui.toast.util.device.ToastHelper;

import java.util.Objects;

/**
 * Handles the result of a bind request. On success it refreshes the user info, and on either
 * outcome it dismisses the loading dialog.
 */
public class BindResultCallback2 extends ApiCallback<Boolean> {
    public final OoOoO0O0o0oOoO0O_2 dialog;
    public final ViewUserInfoNew viewUserInfo;

    @Override
    public void onSuccess(Boolean data) {
        viewUserInfo.refreshUserInfo();
        dialog.dismiss();
    }

    /**
     * The error message is shown before the dialog is dismissed.
     */
    @Override
    public void onError(OoOoOo0O0o0oO0o0.oOoOo0O0Oo0O0o0o.oOoOoOoOoOoOoO0o.oOoO0o0oOo0oO0Oo.oOoOoOo0O0O0oO0o_2 e) {
        super.onError(e);
        ToastHelper.show(Objects.requireNonNull(e.getMessage()));
        dialog.dismiss();
    }

    public BindResultCallback2(ViewUserInfoNew viewUserInfo, OoOoO0O0o0oOoO0O_2 loadingDialog) {
        this.viewUserInfo = viewUserInfo;
        this.dialog = loadingDialog;
    }
}
