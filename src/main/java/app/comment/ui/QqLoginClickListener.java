package app.comment.ui;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.torvazo.tool.view.ViewUserInfoNew;

/**
 * Confirm handler that logs out any valid QQ session before starting the QQ sign-in with scope "all".
 */
public final class QqLoginClickListener implements OnDialogButtonClickListener {
    public final ViewUserInfoNew userInfoView;

    public QqLoginClickListener(ViewUserInfoNew viewUserInfoNew) {
        this.userInfoView = viewUserInfoNew;
    }

    @Override // com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
    public final boolean onClick(BaseDialog baseDialog, View view) {
        ViewUserInfoNew viewUserInfoNew = this.userInfoView;
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        // Logout runs only when a session is valid, but the sign-in below starts either way.
        if (viewUserInfoNew.tencentAuth.isSessionValid()) {
            viewUserInfoNew.tencentAuth.logout();
        }
        viewUserInfoNew.tencentAuth.login(viewUserInfoNew, "all", viewUserInfoNew.authListener);
        // Returning false lets DialogX close the message dialog.
        return false;
    }
}
