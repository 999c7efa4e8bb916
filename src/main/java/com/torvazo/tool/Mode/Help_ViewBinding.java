package com.torvazo.tool.Mode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import butterknife.internal.Utils;

/**
 * Sets Help's six view fields from source. Each line passes the same id and field label to both
 * calls.
 */
public class Help_ViewBinding implements Unbinder {
  public Help target;

  public Help_ViewBinding(Help target, View source) {
    this.target = target;

    target.mApp = Utils.castView(Utils.findRequiredView(source, R.id.app, "field 'mApp'"), R.id.app, "field 'mApp'", MaterialSpinner.class);
    target.mVersion = Utils.castView(Utils.findRequiredView(source, R.id.version, "field 'mVersion'"), R.id.version, "field 'mVersion'", TextView.class);
    target.mXp = Utils.castView(Utils.findRequiredView(source, R.id.xp, "field 'mXp'"), R.id.xp, "field 'mXp'", MaterialSpinner.class);
    target.mButton = Utils.castView(Utils.findRequiredView(source, R.id.button, "field 'mButton'"), R.id.button, "field 'mButton'", RoundButton.class);
    target.mFun = Utils.castView(Utils.findRequiredView(source, R.id.fun, "field 'mFun'"), R.id.fun, "field 'mFun'", MaterialEditText.class);
    target.mProblem = Utils.castView(Utils.findRequiredView(source, R.id.problem, "field 'mProblem'"), R.id.problem, "field 'mProblem'", EditText.class);
  }

  @Override
  public void unbind() {
    Help target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApp = null;
    target.mVersion = null;
    target.mXp = null;
    target.mButton = null;
    target.mFun = null;
    target.mProblem = null;
  }
}
