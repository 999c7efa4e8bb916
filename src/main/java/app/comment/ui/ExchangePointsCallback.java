package app.comment.ui;

import app.lib.widget.dialog.loading.core.LoadingDialog;

import com.kongzue.dialogx.dialogs.PopTip;
import com.torvazo.tool.common.Json.PowerInfo;
import com.torvazo.tool.view.ViewUserInfoNew;
import com.xuexiang.xhttp2.exception.ApiException;

import app.core.base.common.UserState;
import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;

/**
 * 兑换积分回调
 */
public class ExchangePointsCallback extends ErrorLoggingObserver<PowerInfo> {
    public final LoadingDialog dialog;
    public final ViewUserInfoNew userInfoView;

    /**
     * Stores the new balance before the tip is built, so the tip shows the updated balance.
     */
    @Override
    public void onSuccess(PowerInfo data) {
        UserState.power = data.getPower();
        userInfoView.loadUserInfo();
        PopTip.show("兑换成功,积分剩余:" + UserState.power);
        dialog.dismiss();
    }

    /**
     * The loading dialog is dismissed on every path, so it never stays open after the request
     * ends.
     */
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastHelper.show(e.getMessage());
        dialog.dismiss();
    }

    public ExchangePointsCallback(ViewUserInfoNew userInfoView, LoadingDialog loadingDialog) {
        this.userInfoView = userInfoView;
        this.dialog = loadingDialog;
    }
}
