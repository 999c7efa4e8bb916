package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's title bar: a back control on the left and the title (member names as
 * obfuscated in the decompiled code).
 */
public class TitleBar extends LinearLayout {
    /** The left (back) view. */
    public final TextView oOoO0o0oOo0oO0Oo;
    private final TextView title;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        oOoO0o0oOo0oO0Oo = new TextView(context);
        oOoO0o0oOo0oO0Oo.setText("返回");
        oOoO0o0oOo0oO0Oo.setPadding(32, 24, 32, 24);
        title = new TextView(context);
        title.setTextSize(18);
        addView(oOoO0o0oOo0oO0Oo);
        addView(title);
    }

    /** Sets the title. */
    public TitleBar oOoOoOo0oOo0o0oO(String text) {
        return setTitle(text);
    }

    public TitleBar setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        oOoO0o0oOo0oO0Oo.setOnClickListener(listener);
        return this;
    }
}
