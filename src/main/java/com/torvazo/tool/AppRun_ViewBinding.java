package com.torvazo.tool;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import me.ibrahimsn.lib.SmoothBottomBar;

/**
 * Sets AppRun's three view fields from source. unbind() sets them back to null.
 */
public class AppRun_ViewBinding implements Unbinder {
  public AppRun target;

  public AppRun_ViewBinding(AppRun target, View source) {
    this.target = target;

    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bottomBar = Utils.castView(Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'"), R.id.bottomBar, "field 'bottomBar'", SmoothBottomBar.class);
    target.mHelp = Utils.castView(Utils.findRequiredView(source, R.id.help, "field 'mHelp'"), R.id.help, "field 'mHelp'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppRun target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomBar = null;
    target.mHelp = null;
  }
}
