package app.ui.dialog;

import android.view.View;

import com.bitvale.switcher.SwitcherX;
import com.torvazo.tool.AppRun;

import app.tool.util.ToolUtils;

/**
 * The global settings' toast switch: saves "showToast", which the hooks read before they toast.
 */
public final class PrefToggleListener implements View.OnClickListener {
    public final AppRun appRun;
    public final SwitcherX switcher;

    public PrefToggleListener(AppRun appRun, SwitcherX switcher) {
        this.appRun = appRun;
        this.switcher = switcher;
    }

    @Override
    public void onClick(View view) {
        boolean state = switcher.isChecked();
        ToolUtils.saveValue(appRun.activity, "showToast", !state);
        switcher.setChecked(!state, true);
    }
}
