/*
 * Shows a one-button dialog explaining the update whitelist; having no state, one shared INSTANCE
 * serves every caller.
 */
package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;

public final class WhitelistInfoClickListener implements View.OnClickListener {

    public static final WhitelistInfoClickListener INSTANCE = new WhitelistInfoClickListener();

    @Override
    public final void onClick(View view) {
        String title = "更新白名单";
        String message = "如果你厌弃更新频繁,可以打开此选项\n1.打开后不在提示有新版本\n2.打开后无法取消\n3.打开后不支持售后\n4.打开后无法使用Q群,频道等签到操作";
        String okButton = "确认";
        MessageDialog.show(title, message, okButton);
    }
}
