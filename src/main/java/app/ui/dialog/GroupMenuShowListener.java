package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.torvazo.tool.AppRun;

import java.util.Objects;

/**
 * Click handler that shows the two group menu entries for moduleUi.
 */
public final class GroupMenuShowListener implements View.OnClickListener {
    public final AppRun moduleUi;

    public GroupMenuShowListener(final AppRun moduleUi) {
        this.moduleUi = moduleUi;
    }

    @Override
    public final void onClick(View view) {
        // A null moduleUi throws here, before any menu appears.
        Objects.requireNonNull(moduleUi);
        BottomMenu.show(new String[] {"QQ交流群", "Telegram交流群"}).setOnIconChangeCallBack(new GroupMenuIconCallback(moduleUi, false)).setOnMenuItemClickListener(new GroupMenuClickListener(moduleUi));
    }
}
