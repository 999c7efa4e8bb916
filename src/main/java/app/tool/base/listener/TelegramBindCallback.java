/*
 * Dialog button handler that sends the typed Telegram id as tgid in a request built by
 * Session.request. On success it shows a toast and calls User.initListeners to load the user
 * again; on error it shows the exception's message.
 */
package app.tool.base.listener;

import app.tool.base.common.Session;
import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.User;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * User's "绑定Telegram": binds the Telegram id typed in; then User loads the user again.
 */
public class TelegramBindCallback implements MaterialDialog.SingleButtonCallback {
    public final User user;

    public TelegramBindCallback(User user) {
        this.user = user;
    }

    @Override
    public void onClick(MaterialDialog dialog, int which) {
        // Session.request reads loginUser's token, so loginUser must already be set (as
        // Session.isLoggedIn does) before this click.
        GetRequest request = Session.request("tools/Request/BindTelegram");
        // The text is read when the button is pressed and sent as typed, empty included; no check
        // is made here.
        request.params.put("tgid", dialog.getInputEditText().getText().toString());
        request.execute(new SimpleCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ToastHelper.showSuccess("绑定成功");
                user.initListeners();
            }

            @Override
            public void onError(ApiException e) {
                ToastHelper.showError(e.getMessage());
            }
        });
    }
}
