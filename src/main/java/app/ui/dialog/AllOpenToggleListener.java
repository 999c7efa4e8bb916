/*
 * Flips the all-open setting on each click. It reads the switch's current checked state, saves the
 * inverse under "allOpen" through the activity held by appRun, then animates the switch to that
 * same inverse value.
 */
package app.ui.dialog;

import app.tool.util.ToolUtils;

import android.app.Activity;
import android.view.View;

import com.bitvale.switcher.SwitcherX;
import com.torvazo.tool.AppRun;

import java.util.Objects;

public final class AllOpenToggleListener implements View.OnClickListener {

    public final AppRun appRun;
    public final SwitcherX switcher;

    public AllOpenToggleListener(AppRun appRun, SwitcherX switcher) {
        this.appRun = appRun;
        this.switcher = switcher;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(appRun);

        // The pre-click state is read once, so the saved value and the redrawn switch always
        // agree.
        boolean state = switcher.isChecked();
        Activity activity = appRun.activity;

        ToolUtils.saveValue(activity, "allOpen", !state);
        switcher.setChecked(!state, true);
    }
}
