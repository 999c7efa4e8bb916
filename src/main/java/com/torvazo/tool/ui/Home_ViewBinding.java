/*
 * Binds Home's four view fields to views found by id in the inflated layout, and clears them again
 * on unbind.
 */
package com.torvazo.tool.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public class Home_ViewBinding implements Unbinder {
    public Home home;

    public Home_ViewBinding(Home target, View source) {
        this.home = target;
        // findRequiredView throws when the id is missing and castView throws on a wrong view type;
        // the quoted field name goes into the error message.
        target.logo = Utils.castView(Utils.findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'", ImageView.class);
        target.statusLayout = Utils.castView(Utils.findRequiredView(source, R.id.Linear, "field 'statusLayout'"), R.id.Linear, "field 'statusLayout'", XUILinearLayout.class);
        target.text = Utils.castView(Utils.findRequiredView(source, R.id.textMsg, "field 'text'"), R.id.textMsg, "field 'text'", TextView.class);
        target.version = Utils.castView(Utils.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
        Home home = this.home;
        // A second unbind throws, so each binding can be released only once.
        if (home == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.home = null;
        home.logo = null;
        home.statusLayout = null;
        home.text = null;
        home.version = null;
    }
}
