package app.tool.core.pages;

import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.Forget;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;

import g.k.a.c.e_2;
import g.k.c.d.g.a.h_2;

/**
 * The code dialog's button on Forget: the code and the e-mail go to the server, which mails a new
 * password; then the page closes.
 */
public class VerifyCodeCallback implements h_2.SingleButtonCallback {
    public final Forget forget;

    public VerifyCodeCallback(Forget forget) {
        this.forget = forget;
    }

    @Override
    public void onClick(h_2 dialog, int which) {
        g.k.a.i.c request = XHttp.get("tools/Api2/forgetUser");
        request.d_3 = false;
        request.e = true;
        request.o.put("email", forget.mEmail.getText().toString());
        request.o.put("code", dialog.getInputEditText().getText().toString());
        request.f = true;
        request.d(new e_2<Boolean>() {
            @Override
            public void e(Boolean result) {
                ToastHelper.showSuccess("验证成功,新密码已发送到您的邮箱");
                forget.popToBack();
            }

            @Override
            public void c(ApiException e) {
                ToastHelper.showError(e.getMessage());
            }
        });
    }
}
