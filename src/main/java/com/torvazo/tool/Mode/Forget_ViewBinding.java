package com.torvazo.tool.Mode;

import android.view.View;

import butterknife.Unbinder;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds mEmail and sends clicks on forget_reg and forget_button to Forget.onClick. Both views are
 * kept for unbind().
 */
public class Forget_ViewBinding implements Unbinder {
  public Forget target;

  public View regView;

  public View forgetButton;

  public Forget_ViewBinding(Forget target, View source) {
    this.target = target;

    target.mEmail = Utils.castView(Utils.findRequiredView(source, R.id.forget_email, "field 'mEmail'"), R.id.forget_email, "field 'mEmail'", MaterialEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forget_reg, "method 'onClick'");
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_button, "method 'onClick'");
    forgetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Forget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;

    // Listeners go first, so neither view calls onClick on the cleared page.
    regView.setOnClickListener(null);
    regView = null;
    forgetButton.setOnClickListener(null);
    forgetButton = null;
  }
}
