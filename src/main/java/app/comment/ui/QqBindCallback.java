package app.comment.ui;

import android.annotation.SuppressLint;

import app.comment.core.UserData;
import app.comment.core.net.BaseHook;
import app.comment.core.util.ToastUtils;
import app.lib.http.exception.ApiException;
import app.lib.widget.dialog.loading.base.LoadingDialog;

import com.torvazo.tool.view.ViewUserInfoNew;

/**
 * Stores the entered value locally only after the server accepts it. The loading dialog is
 * dismissed on both paths.
 */
public class QqBindCallback extends BaseHook<Boolean> {
    public final ViewUserInfoNew userInfoView;
    public final String qq;
    public final LoadingDialog loadingDialog;

    public QqBindCallback(ViewUserInfoNew userInfoView, String qq, LoadingDialog loadingDialog) {
        this.userInfoView = userInfoView;
        this.qq = qq;
        this.loadingDialog = loadingDialog;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onSuccess(Boolean success) {
        // Set before loadUserInfo runs, so the reload already has the new value.
        UserData.qq = qq;
        this.userInfoView.loadUserInfo();
        loadingDialog.dismiss();
    }

    @Override
    public void onFailure(ApiException error) {
        super.onFailure(error);
        // The message is shown before the loading dialog is dismissed.
        ToastUtils.show(error.getMessage());
        loadingDialog.dismiss();
    }
}
