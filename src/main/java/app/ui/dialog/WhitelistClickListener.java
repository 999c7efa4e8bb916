/*
 * Handles taps on the update-whitelist switch. A logged-in user who does not have the whitelist
 * yet gets a confirm dialog whose OK button is handled by WhitelistEnableListener with the same
 * switch; anyone else gets a short PopTip.
 */
package app.ui.dialog;

import app.data.core.common.AppSession;

import android.view.View;

import com.bitvale.switcher.SwitcherX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.torvazo.tool.AppRun;

import java.util.Objects;

public final class WhitelistClickListener implements View.OnClickListener {

    public final AppRun appRun;
    public final SwitcherX switcher;

    public WhitelistClickListener(AppRun appRun, SwitcherX switcher) {
        this.appRun = appRun;
        this.switcher = switcher;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(appRun);

        String str;

        if (AppSession.isLoggedIn()) {
            if (!AppSession.update) {
                String title = "更新白名单";
                String message = "注意事项:\n1.打开后不在提示有新版本\n2.打开后无法取消\n3.打开后不支持售后\n4.打开后无法使用Q群,频道等签到操作";
                String okButton = "打开";
                String cancelButton = "取消";
                MessageDialog dialog = MessageDialog.show(title, message, okButton, cancelButton);
                dialog.setOkButton(new WhitelistEnableListener(appRun, switcher));
                // Returning here skips the PopTip, so only the dialog appears; this method never
                // calls setChecked itself.
                return;
            } else {
                str = "您是更新白名单";
            }
        } else {
            str = "请先登录账号";
        }
        PopTip.show(str);
    }
}
