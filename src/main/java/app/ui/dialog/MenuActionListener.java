/*
 * Handles a tap on a bottom-menu row for one app item, choosing the action by row index. Row 0
 * loads APK data through AppState using the binder's context. Row 1 opens the Module_APP page
 * through the binder's AppRun, passing the item's app name.
 */
package app.ui.dialog;

import android.os.Bundle;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.torvazo.tool.Module.Module_APP;
import com.torvazo.tool.common.Json.AppListItem;

import app.download.menu.AppState;

import java.util.Objects;

/**
 * 菜单操作监听器（实现 OnMenuItemClickListener）。
 * <p>功能：底部菜单项点击事件处理，分发到对应的操作逻辑。</p>
 *
 * <p><b>菜单项索引映射：</b></p>
 * <ul>
 *   <li>0：调用 {@link AppState#loadApkData}</li>
 *   <li>1：以 ParamsApp 参数打开 {@link Module_APP}</li>
 * </ul>
 */
public final class MenuActionListener implements OnMenuItemClickListener {
    public final AppItemBinder owner;
    public final AppListItem item;

    public MenuActionListener(AppItemBinder owner, AppListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onClick(Object dialogObj, CharSequence text, int menuIndex) {
        BottomMenu dialog = (BottomMenu) dialogObj;

        // 检查对象不为空
        Objects.requireNonNull(owner);

        // Dispatch is purely positional, so the menu's row order must match these cases: index 1
        // opens the page, and index 2 or higher does nothing and just returns false.
        switch (menuIndex) {
            case 0:
                AppState.loadApkData(owner.context);
                break;
            case 1:
                Bundle extras = new Bundle();
                // ParamsApp is the extras key under which the opened page receives the app name of
                // the item bound to this listener.
                extras.putString("ParamsApp", item.getApp());
                owner.appRun.openPage(Module_APP.class, extras);
                break;
        }

        return false;
    }
}
