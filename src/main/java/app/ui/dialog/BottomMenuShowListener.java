package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.torvazo.tool.AppRun;

import java.util.Objects;

/**
 * Click handler that shows the two group menu entries for moduleUi.
 */
public final class BottomMenuShowListener implements View.OnClickListener {
    public final AppRun moduleUi;

    public BottomMenuShowListener(final AppRun moduleUi) {
        this.moduleUi = moduleUi;
    }

    @Override
    public final void onClick(View view) {
        // A null moduleUi throws here, before any menu appears.
        Objects.requireNonNull(moduleUi);
        BottomMenu.show(new String[] {"QQ交流群", "Telegram交流群"}).setOnIconChangeCallBack(new MenuIconCallback(moduleUi, false)).setOnMenuItemClickListener(new BottomMenuClickListener(moduleUi));
    }
}
