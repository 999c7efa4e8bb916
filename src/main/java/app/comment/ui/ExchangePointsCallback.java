package app.comment.ui;

import OoOoOo0O0o0oO0o0.oOoOo0O0Oo0O0o0o.oOoOoOo0oOo0o0oO.oOoOoOo0O0O0oO0o.OoOoOo0O0o0oO0o0.oOoOoOoOoOoOoO0o.OoOoO0O0o0oOoO0O_2;

import com.kongzue.dialogx.dialogs.PopTip;
import com.torvazo.tool.common.Json.PowerInfo;
import com.torvazo.tool.view.ViewUserInfoNew;

import app.core.main.common.UserData;
import app.core.main.common.http.ApiCallback;
import app.ui.toast.util.device.ToastHelper;

/**
 * 兑换积分回调
 */
public class ExchangePointsCallback extends ApiCallback<PowerInfo> {
    public final OoOoO0O0o0oOoO0O_2 dialog;
    public final ViewUserInfoNew.ExchangePointsAction action;

    /**
     * Stores the new balance before the tip is built, so the tip shows the updated balance.
     */
    @Override
    public void onSuccess(PowerInfo data) {
        UserData.power = data.getPower();
        // this$0 is the ViewUserInfoNew instance that owns the action.
        action.this$0.refreshUserInfo();
        PopTip.show("兑换成功,积分剩余:" + UserData.power);
        dialog.dismiss();
    }

    /**
     * The loading dialog is dismissed on every path, so it never stays open after the request
     * ends.
     */
    @Override
    public void onError(OoOoOo0O0o0oO0o0.oOoOo0O0Oo0O0o0o.oOoOoOoOoOoOoO0o.oOoO0o0oOo0oO0Oo.oOoOoOo0O0O0oO0o_2 e) {
        super.onError(e);
        ToastHelper.show(e.getMessage());
        dialog.dismiss();
    }

    public ExchangePointsCallback(ViewUserInfoNew.ExchangePointsAction action, OoOoO0O0o0oOoO0O_2 loadingDialog) {
        this.action = action;
        this.dialog = loadingDialog;
    }
}
