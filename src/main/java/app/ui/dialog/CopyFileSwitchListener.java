/*
 * Flips the persisted "CopyFile" preference on each click. It reads the switcher's current state
 * once, stores the inverse through ToolUtils with appRun's activity, then animates the switcher to
 * that same inverse, so the view and the stored value agree.
 */
package app.ui.dialog;

import android.view.View;

import com.bitvale.switcher.SwitcherX;
import com.torvazo.tool.AppRun;
import app.tool.util.ToolUtils;

import java.util.Objects;

public final class CopyFileSwitchListener implements View.OnClickListener {
    public final AppRun appRun;
    public final SwitcherX switcher;

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(appRun);
        boolean ischecked = switcher.isChecked();
        ToolUtils.saveValue(appRun.activity, "CopyFile", !ischecked);
        switcher.setChecked(!ischecked, true);
    }
    public CopyFileSwitchListener(AppRun appRun, SwitcherX switcher){
        this.appRun=appRun;
        this.switcher=switcher;
    }
}
