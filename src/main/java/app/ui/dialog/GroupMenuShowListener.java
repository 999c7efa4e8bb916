package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.torvazo.tool.AppRun;

import java.util.Objects;

/**
 * Click handler that shows the two group menu entries for appRun.
 */
public final class GroupMenuShowListener implements View.OnClickListener {
    public final AppRun appRun;

    public GroupMenuShowListener(final AppRun appRun) {
        this.appRun = appRun;
    }

    @Override
    public final void onClick(View view) {
        // A null appRun throws here, before any menu appears.
        Objects.requireNonNull(appRun);
        BottomMenu.show(new String[] {"QQ交流群", "Telegram交流群"}).setOnIconChangeCallBack(new GroupMenuIconCallback(appRun, false)).setOnMenuItemClickListener(new GroupMenuClickListener(appRun));
    }
}
