package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.torvazo.tool.AppRun;

/**
 * 对话框按钮监听器（实现 OnDialogButtonClickListener）。
 * <p>功能：点击按钮后模拟点击 {@code downApp} 按钮。</p>
 */
public final class DownloadConfirmListener implements OnDialogButtonClickListener {
    public final AppRun appRun;

    public DownloadConfirmListener(AppRun appRun) {
        this.appRun = appRun;
    }

    /**
     * Runs downApp's click handler directly. It returns false, so that the dialog closes.
     */
    @Override
    public final boolean onClick(BaseDialog baseDialog, View v) {
        MessageDialog dialog = (MessageDialog) baseDialog;

        appRun.downApp.callOnClick();
        return false;
    }
}
