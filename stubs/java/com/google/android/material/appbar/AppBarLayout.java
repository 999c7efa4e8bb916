package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's AppBarLayout, with only what SmartRefreshLayout's kernel names: it
 * follows an AppBarLayout inside a CoordinatorLayout, which this app has none of, but the JVM
 * (unlike Android) must find the listener type to load the kernel's class. The whole Material
 * library, with its resources, is not brought in for that.
 */
public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing scrolls this stand-in, so no offset is ever reported. */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}
