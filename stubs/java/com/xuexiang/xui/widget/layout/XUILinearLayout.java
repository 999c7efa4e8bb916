package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for XUI's LinearLayout with rounded corners and shadow: here a plain LinearLayout.
 */
public class XUILinearLayout extends LinearLayout {
    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
