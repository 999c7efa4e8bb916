package app.tool.core.pages;

import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.Forget;
import com.torvazo.tool.common.Json.SendCode;
import com.xuexiang.xhttp2.exception.ApiException;

import com.xuexiang.xhttp2.callback.SimpleCallBack;

/**
 * The answer to Forget's code request: once the code is mailed, the dialog that asks for it.
 */
public class SendCodeCallback extends SimpleCallBack<SendCode> {
    public final Forget forget;

    public SendCodeCallback(Forget forget) {
        this.forget = forget;
    }

    @Override
    public void onSuccess(SendCode sendCode) {
        forget.loadingDialog.dismiss();
        Forget.showVerifyDialog(forget);
    }

    @Override
    public void onError(ApiException e) {
        forget.loadingDialog.dismiss();
        ToastHelper.showError(e.getMessage());
    }
}
