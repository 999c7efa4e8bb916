package com.torvazo.tool.Mode;

import android.view.View;

import butterknife.Unbinder;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds mUpdate and sends clicks on five views to About.onClick. Each view is kept so unbind() can
 * detach its listener.
 */
public class About_ViewBinding implements Unbinder {
  public About target;

  public View updateView;

  public View bokeView;

  public View helpView;

  public View rewardView;

  public View telegramView;

  public About_ViewBinding(About target, View source) {
    this.target = target;

    View view;
    // The update view is both a field and a click target, so it is looked up once and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.update, "field 'mUpdate' and method 'onClick'");
    target.mUpdate = Utils.castView(view, R.id.update, "field 'mUpdate'", SuperTextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boke, "method 'onClick'");
    bokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward, "method 'onClick'");
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telegram, "method 'onClick'");
    telegramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    About target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdate = null;

    // Listeners are removed before the references are dropped, so the views no longer call the
    // cleared page.
    updateView.setOnClickListener(null);
    updateView = null;
    bokeView.setOnClickListener(null);
    bokeView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    telegramView.setOnClickListener(null);
    telegramView = null;
  }
}
