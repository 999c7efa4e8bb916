/*
 * Connects a Login screen to its layout: the constructor finds the register view, the forget view,
 * the login button and the user and password edit texts inside the source view tree. It stores the
 * two edit texts in the target's fields and sends clicks on the other three views to the target's
 * single onClick. unbind undoes this once, clearing the target fields and removing the listeners.
 */
package com.torvazo.tool.Mode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Login_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and checks it to reject a second call.
     */
    public Login target;

    public View regView;

    public View forgetView;

    public View loginButtonView;

    public Login_ViewBinding(Login target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout has no view with this id, and the description
        // string names the field or method that needed it in that error.
        view = Utils.findRequiredView(source, R.id.login_reg, "field 'mReg' and method 'onClick'");
        // Only checks the view type, the result is not kept
        RoundButton regButton = Utils.castView(view, R.id.login_reg, "field 'mReg'", RoundButton.class);
        // Kept only so unbind can remove the listener later.
        regView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one's re-enable has run. All three views share target.onClick, so that method must tell
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forget, "field 'mForget' and method 'onClick'");
        TextView forgetText = Utils.castView(view, R.id.login_forget, "field 'mForget'", TextView.class);
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mUser = Utils.castView(Utils.findRequiredView(source, R.id.login_user, "field 'mUser'"), R.id.login_user, "field 'mUser'", MaterialEditText.class);
        target.mPass = Utils.castView(Utils.findRequiredView(source, R.id.login_pass, "field 'mPass'"), R.id.login_pass, "field 'mPass'", MaterialEditText.class);
        view = Utils.findRequiredView(source, R.id.login_button, "method 'onClick'");
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        Login target = this.target;
        // A second unbind finds target already null and throws instead of detaching twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUser = null;
        target.mPass = null;

        // The anonymous listeners capture target, so clearing them stops the views from keeping
        // the Login object reachable.
        regView.setOnClickListener(null);
        regView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
    }
}
