package com.torvazo.tool.Mode;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import butterknife.internal.Utils;

/**
 * Sets Alipay's five view fields from source. unbind() sets them back to null.
 */
public class Alipay_ViewBinding implements Unbinder {
  public Alipay target;

  public Alipay_ViewBinding(Alipay target, View source) {
    this.target = target;

    target.mPay = Utils.castView(Utils.findRequiredView(source, R.id.pay_button, "field 'mPay'"), R.id.pay_button, "field 'mPay'", RoundButton.class);
    target.mLevel = Utils.castView(Utils.findRequiredView(source, R.id.level, "field 'mLevel'"), R.id.level, "field 'mLevel'", TextView.class);
    target.mUser = Utils.castView(Utils.findRequiredView(source, R.id.user, "field 'mUser'"), R.id.user, "field 'mUser'", TextView.class);
    target.mExpTime = Utils.castView(Utils.findRequiredView(source, R.id.expTime, "field 'mExpTime'"), R.id.expTime, "field 'mExpTime'", TextView.class);
    target.radioGroup = Utils.castView(Utils.findRequiredView(source, R.id.rg_pay, "field 'radioGroup'"), R.id.rg_pay, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    Alipay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind() fails at the check above.
    this.target = null;

    target.mPay = null;
    target.mLevel = null;
    target.mUser = null;
    target.mExpTime = null;
    target.radioGroup = null;
  }
}
