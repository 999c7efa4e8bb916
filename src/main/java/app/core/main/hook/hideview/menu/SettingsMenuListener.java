package app.core.main.hook.hideview.menu;

import app.dialog.ui.picker.ListDialog;

import android.view.View;

import com.torvazo.tool.Hook.Code.DY.HideView;

/**
 * Routes dialog list events into HideView preferences: check toggles become boolean prefs and
 * confirmed input becomes string prefs. Clicks, header taps and dismiss do nothing.
 */
public class SettingsMenuListener implements ListDialog.ListDialogListener {

    public final HideView hideView;

    public SettingsMenuListener(HideView hideView) {
        this.hideView = hideView;
    }

    @Override
    public void onItemCheckChanged(View view, String key, boolean isChecked) {
        hideView.putBooleanPref(key, isChecked);
    }

    @Override
    public void onItemClick(View view, String itemKey) {
    }

    @Override
    public void onInputConfirm(String key, String value) {
        hideView.putStringPref(key, value);
    }

    @Override
    public void onHeaderClick(View v) {
    }

    @Override
    public void onDismiss() {
    }
}
