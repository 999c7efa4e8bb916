package app.comment.ui;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.torvazo.tool.view.ViewUserInfoNew;

/**
 * Confirm handler that logs out any valid session before sending the admin message with "all".
 */
public final class DialogConfirmClickListener implements OnDialogButtonClickListener {
    public final ViewUserInfoNew userInfoView;

    public DialogConfirmClickListener(ViewUserInfoNew viewUserInfoNew) {
        this.userInfoView = viewUserInfoNew;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        ViewUserInfoNew viewUserInfoNew = this.userInfoView;
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        // Logout runs only when a session is valid, but the admin message below is sent either
        // way.
        if (viewUserInfoNew.loginClient.isSessionValid()) {
            viewUserInfoNew.loginClient.logout();
        }
        viewUserInfoNew.loginClient.sendAdminMsg(viewUserInfoNew, "all", viewUserInfoNew.uiListener);
        // Returning false lets DialogX close the message dialog.
        return false;
    }
}
