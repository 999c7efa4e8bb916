package app.ui.main.manager.access;

import android.content.Context;
import android.widget.Toast;

import hook.framework.core.module.base.HookModule;

/**
 * The level gate of a ListDialog's nested menus: a row opens its menu only when the login's level
 * reaches the level that the module app saved for the row key, the caller's default where it saved
 * none; otherwise its message shows.
 */
public class AccessManager {

    public boolean isVisible(String key, boolean defValue) {
        return key == null ? defValue : HookModule.hasLevel(key, defValue);
    }

    public void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
