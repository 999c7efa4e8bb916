/*
 * Binds Xposed's tab bar and pager fields from the inflated layout and clears them on unbind.
 */
package com.torvazo.tool.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public class Xposed_ViewBinding implements Unbinder {
    public Xposed target;

    public Xposed_ViewBinding(Xposed target, View source) {
        this.target = target;
        target.mEasyIndicator = Utils.castView(Utils.findRequiredView(source, R.id.easy_indicator, "field 'mEasyIndicator'"), R.id.easy_indicator, "field 'mEasyIndicator'", TabSegment.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        Xposed xposed = this.target;
        // The same once-only rule as the other bindings, written as an early return: the first
        // unbind clears the fields, and any later call throws.
        if (xposed != null) {
            this.target = null;
            xposed.mEasyIndicator = null;
            xposed.mViewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
