package com.torvazo.tool.Hook.Code.DYJS;

import app.core.base.hook.listener.menu.LiteMenuActionListener;
import app.core.base.hook.listener.menu.LiteSettingsMenuListener;
import app.dialog.ui.picker.ListDialog;
import app.tool.main.hook.menu.action.OptionMenuClickListener;
import app.ui.dialog2.OptionDialog;

import android.widget.AdapterView;

/**
 * Douyin Lite's menus: Douyin's, with the "__DYJS_" keys and Lite's own listeners.
 */
public class HideView extends com.torvazo.tool.Hook.Code.DY.HideView {

    public HideView() {
        super("__DYJS_", "DouYinLite_SETTING_OPEN");
    }

    @Override
    public ListDialog.ListDialogListener createMenuListener() {
        return new LiteMenuActionListener(this);
    }

    @Override
    public ListDialog.ListDialogListener createSettingsListener() {
        return new LiteSettingsMenuListener(this);
    }

    @Override
    public AdapterView.OnItemClickListener createOptionListener(OptionDialog fragment) {
        return new OptionMenuClickListener(this, fragment);
    }
}
