package app.ui.main.manager.access;

import android.content.Context;
import android.widget.Toast;

import hook.framework.core.module.base.HookModule;

/**
 * The level gate of a ListDialog's nested menus: a row opens its menu only when the login's level
 * reaches the row key's level (HookModule's feature check); otherwise its message shows.
 */
public class AccessManager {

    public boolean isVisible(String key, boolean defValue) {
        return key == null ? defValue : HookModule.hasLevel(key);
    }

    public void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
