/*
 * Binds seven view fields of ViewUserLoginActivity by id from a given root view, and clears them
 * again in unbind. The constructor keeps the activity as target and fills each field through
 * findRequiredViewAsType, which throws if a view is missing or of the wrong type. unbind clears
 * target before nulling the fields, so a second call throws instead of running twice.
 */
package com.torvazo.tool.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import butterknife.internal.Utils;

public class ViewUserLoginActivity_ViewBinding implements Unbinder {
    public ViewUserLoginActivity target;

    public ViewUserLoginActivity_ViewBinding(ViewUserLoginActivity viewUserLoginActivity, View view) {
        this.target = viewUserLoginActivity;
        // The quoted field name is the description Butter Knife puts in its error message when
        // this id cannot be found or cast.
        viewUserLoginActivity.LoginUser = Utils.findRequiredViewAsType(view, R.id.LoginUser, "field 'LoginUser'", MaterialEditText.class);
        viewUserLoginActivity.LoginPass = Utils.findRequiredViewAsType(view, R.id.LoginPass, "field 'LoginPass'", MaterialEditText.class);
        viewUserLoginActivity.LoginButton = Utils.findRequiredViewAsType(view, R.id.LoginButton, "field 'LoginButton'", RoundButton.class);
        viewUserLoginActivity.QQ = Utils.findRequiredViewAsType(view, R.id.QQ, "field 'QQ'", ImageView.class);
        viewUserLoginActivity.close = Utils.findRequiredViewAsType(view, R.id.close, "field 'close'", TitleBar.class);
        viewUserLoginActivity.loginForget = Utils.findRequiredViewAsType(view, R.id.login_forget, "field 'loginForget'", TextView.class);
        viewUserLoginActivity.loginReg = Utils.findRequiredViewAsType(view, R.id.login_reg, "field 'loginReg'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ViewUserLoginActivity viewUserLoginActivity = this.target;
        if (viewUserLoginActivity != null) {
            // Clearing target first is what makes a repeated unbind reach the
            // IllegalStateException below.
            this.target = null;
            viewUserLoginActivity.LoginUser = null;
            viewUserLoginActivity.LoginPass = null;
            viewUserLoginActivity.LoginButton = null;
            viewUserLoginActivity.QQ = null;
            viewUserLoginActivity.close = null;
            viewUserLoginActivity.loginForget = null;
            viewUserLoginActivity.loginReg = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
