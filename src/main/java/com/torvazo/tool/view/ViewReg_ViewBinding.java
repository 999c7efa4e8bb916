/*
 * Connects the eight view fields of ViewReg to views under a given root and clears them again. The
 * constructor looks up each field by resource id, requires the view to exist with the expected
 * type, and keeps the activity as target. unbind releases that target and nulls the same eight
 * fields, so it can succeed only once.
 */
package com.torvazo.tool.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public class ViewReg_ViewBinding implements Unbinder {
    public ViewReg target;

    public ViewReg_ViewBinding(ViewReg target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TitleBar.class);
        target.RegUser = Utils.findRequiredViewAsType(source, R.id.reg_user, "field 'RegUser'", MaterialEditText.class);
        target.RegPass = Utils.findRequiredViewAsType(source, R.id.reg_pass, "field 'RegPass'", MaterialEditText.class);
        target.RegEmail = Utils.findRequiredViewAsType(source, R.id.reg_email, "field 'RegEmail'", MaterialEditText.class);
        target.RegSend = Utils.findRequiredViewAsType(source, R.id.reg_send, "field 'RegSend'", RoundButton.class);
        target.RegButton = Utils.findRequiredViewAsType(source, R.id.reg_button, "field 'RegButton'", RoundButton.class);
        target.RegCode = Utils.findRequiredViewAsType(source, R.id.reg_code, "field 'RegCode'", MaterialEditText.class);
        target.RegRecommend = Utils.findRequiredViewAsType(source, R.id.reg_recommend, "field 'RegRecommend'", MaterialEditText.class);
    }

    @Override
    public void unbind() {
        ViewReg target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.RegUser = null;
        target.RegPass = null;
        target.RegEmail = null;
        target.RegSend = null;
        target.RegButton = null;
        target.RegCode = null;
        target.RegRecommend = null;
    }
}
