/*
 * Redeems the code typed in the dialog: the text goes as the code parameter of a request that
 * carries the user's token and device fields. Success shows a toast and calls User.initListeners
 * to load the user again, and failure shows the exception message.
 */
package app.tool.base.listener;

import app.tool.base.common.Session;
import app.ui.toast.util.device.ToastHelper;

import com.torvazo.tool.Mode.User;
import com.torvazo.tool.common.Json.UpdateLevel;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.GetRequest;

import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * User's "升级帐号": redeems the recharge code typed in (one that an admin made); then User loads
 * the user again.
 */
public class UpgradeCallback implements MaterialDialog.SingleButtonCallback {
    public final User user;

    public UpgradeCallback(User user) {
        this.user = user;
    }

    @Override
    public void onClick(MaterialDialog dialog, int which) {
        GetRequest request = Session.request("tools/Request/Upgrade");
        // Read from the dialog's input box when the button is pressed; an empty box is still sent.
        request.params.put("code", dialog.getInputEditText().getText().toString());
        request.execute(new SimpleCallBack<UpdateLevel>() {
            @Override
            public void onSuccess(UpdateLevel level) {
                ToastHelper.showSuccess("升级成功");
                // The returned UpdateLevel is not used here; only the reload follows.
                user.initListeners();
            }

            @Override
            public void onError(ApiException e) {
                ToastHelper.showError(e.getMessage());
            }
        });
    }
}
