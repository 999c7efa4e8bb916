/*
 * Builds an async GET from the e-mail in Forget's field and the code typed in the dialog, without
 * the token and device fields that Session.request adds. On success it shows a toast and closes
 * Forget; on error it shows the exception message.
 */
package app.tool.core.pages;

import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.Forget;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * The code dialog's button on Forget: the code and the e-mail go to the server, which mails a new
 * password; then the page closes.
 */
public class VerifyCodeCallback implements MaterialDialog.SingleButtonCallback {
    public final Forget forget;

    public VerifyCodeCallback(Forget forget) {
        this.forget = forget;
    }

    @Override
    public void onClick(MaterialDialog dialog, int which) {
        GetRequest request = XHttp.get("tools/Api2/forgetUser");
        request.syncRequest = false;
        request.onMainThread = true;
        // The e-mail is read again when the button is pressed, so an edit made after the code was
        // mailed changes what is sent.
        request.params.put("email", forget.mEmail.getText().toString());
        request.params.put("code", dialog.getInputEditText().getText().toString());
        request.accessToken = true;
        // No loading dialog is shown, so a second tap before the reply sends a second request.
        request.execute(new SimpleCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ToastHelper.showSuccess("验证成功,新密码已发送到您的邮箱");
                forget.popToBack();
            }

            @Override
            public void onError(ApiException e) {
                ToastHelper.showError(e.getMessage());
            }
        });
    }
}
