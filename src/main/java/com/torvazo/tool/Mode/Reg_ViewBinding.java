/*
 * Connects a Reg screen to its layout: the constructor finds four edit texts and stores them in
 * the target's user, password, email and recommender fields. It then sends clicks on the forget
 * view and the register button to the target's onClick. unbind reverses both steps and may run
 * only once.
 */
package com.torvazo.tool.Mode;

import android.view.View;

import butterknife.Unbinder;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Reg_ViewBinding implements Unbinder {
    public Reg target;

    public View forgetView;

    public View regButtonView;

    public Reg_ViewBinding(Reg target, View source) {
        this.target = target;

        // The four fields are filled before any listener is attached, so a missing or wrongly
        // typed view throws before any click handling is set up.
        target.mUser = Utils.castView(Utils.findRequiredView(source, R.id.reg_user, "field 'mUser'"), R.id.reg_user, "field 'mUser'", MaterialEditText.class);
        target.mPass = Utils.castView(Utils.findRequiredView(source, R.id.reg_pass, "field 'mPass'"), R.id.reg_pass, "field 'mPass'", MaterialEditText.class);
        target.mEmail = Utils.castView(Utils.findRequiredView(source, R.id.reg_email, "field 'mEmail'"), R.id.reg_email, "field 'mEmail'", MaterialEditText.class);
        target.mRecommender = Utils.castView(Utils.findRequiredView(source, R.id.reg_recommender, "field 'mRecommender'"), R.id.reg_recommender, "field 'mRecommender'", MaterialEditText.class);
        View view;
        // These two views have no field on the target. They are kept here only so unbind can
        // remove their click listeners.
        view = Utils.findRequiredView(source, R.id.reg_forget, "method 'onClick'");
        forgetView = view;
        // Both listeners call the same target.onClick, which has to branch on the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reg_button, "method 'onClick'");
        regButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        Reg target = this.target;
        // Clearing target first makes any later call fail here rather than touch views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUser = null;
        target.mPass = null;
        target.mEmail = null;
        target.mRecommender = null;

        // Removing the listeners drops their captured reference to the Reg target.
        forgetView.setOnClickListener(null);
        forgetView = null;
        regButtonView.setOnClickListener(null);
        regButtonView = null;
    }
}
