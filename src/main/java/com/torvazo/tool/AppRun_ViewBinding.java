package com.torvazo.tool;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import f.b.c;

import me.ibrahimsn.lib.SmoothBottomBar;

/**
 * Sets Run's three view fields from source. unbind() sets them back to null.
 */
public class Run_ViewBinding implements Unbinder {
  public Run target;

  public Run_ViewBinding(Run target, View source) {
    this.target = target;

    target.viewPager = c.a(c.b(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bottomBar = c.a(c.b(source, R.id.bottomBar, "field 'bottomBar'"), R.id.bottomBar, "field 'bottomBar'", SmoothBottomBar.class);
    target.mHelp = c.a(c.b(source, R.id.help, "field 'mHelp'"), R.id.help, "field 'mHelp'", ImageView.class);
  }

  @Override
  public void unbind() {
    Run target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottomBar = null;
    target.mHelp = null;
  }
}
