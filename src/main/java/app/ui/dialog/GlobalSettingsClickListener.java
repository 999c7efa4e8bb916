/*
 * Opens the global settings bottom dialog on click, passing a SettingsBindView built from the same
 * appRun so the dialog's switches and buttons get their states and listeners.
 */
package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.torvazo.tool.AppRun;

import java.util.Objects;

public final class GlobalSettingsClickListener implements View.OnClickListener {

    public final AppRun appRun;

    public GlobalSettingsClickListener(AppRun appRun) {
        this.appRun = appRun;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(appRun);

        BottomDialog.show("全局设置", "全局功能开关,关闭后并不是不加载Hook,只是不执行功能,如果需要不加载,关闭后重启目标APP",
                new SettingsBindView(appRun, -1744043987));
    }
}
