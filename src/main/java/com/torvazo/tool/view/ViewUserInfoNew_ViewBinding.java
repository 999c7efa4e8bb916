/*
 * Binds ten view fields of a ViewUserInfoNew instance from a root view and clears them on unbind.
 * The fields are a title bar, five text views, three round buttons and one image view. Each is
 * looked up by resource id with a required type check, and the instance stays as target until
 * unbind releases it and nulls the fields. A second unbind throws.
 */
package com.torvazo.tool.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public class ViewUserInfoNew_ViewBinding implements Unbinder {
    public ViewUserInfoNew target;

    public ViewUserInfoNew_ViewBinding(ViewUserInfoNew target, View source) {
        this.target = target;
        // A missing id or a type mismatch throws during construction, so a layout without one of
        // these views fails here rather than when the field is first used.
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TitleBar.class);
        target.Tg = Utils.findRequiredViewAsType(source, R.id.tg, "field 'Tg'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", TextView.class);
        target.openVip = Utils.findRequiredViewAsType(source, R.id.open_vip, "field 'openVip'", RoundButton.class);
        target.run = Utils.findRequiredViewAsType(source, R.id.run, "field 'run'", RoundButton.class);
        target.InSign = Utils.findRequiredViewAsType(source, R.id.in_sign, "field 'InSign'", RoundButton.class);
        target.vipShow = Utils.findRequiredViewAsType(source, R.id.vip_show, "field 'vipShow'", TextView.class);
        target.vipShow1 = Utils.findRequiredViewAsType(source, R.id.vip_show1, "field 'vipShow1'", TextView.class);
        target.mQQ = Utils.findRequiredViewAsType(source, R.id.mqq, "field 'mQQ'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local first, so the field can be cleared before the views are nulled
        // through the local.
        ViewUserInfoNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.Tg = null;
        target.userName = null;
        target.userInfo = null;
        target.openVip = null;
        target.run = null;
        target.InSign = null;
        target.vipShow = null;
        target.vipShow1 = null;
        target.mQQ = null;
    }
}
