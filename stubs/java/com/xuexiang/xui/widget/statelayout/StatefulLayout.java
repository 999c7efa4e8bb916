package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.widget.state.option.StateOptions;

/**
 * Stand-in for XUI's StatefulLayout: its first child is the content; a state view (an image above
 * a message, which a tap may act on) takes its place for an empty or error state. Member names as
 * obfuscated in the decompiled code, which switches back to the content itself.
 */
public class StatefulLayout extends FrameLayout {
    /** The content view (the layout's first child). */
    public View OoOo0oO0o0o0oOo0;
    /** Whether switching back to the content fades the state view out. */
    public boolean oOoO0o0oOo0oO0Oo;
    /** The state view. */
    public TextView oOo0oO0o0O0O0Oo0;
    /** Counts the switches, so that only the last fade-out shows the content. */
    public int OoOoO0O0o0oOoO0O;
    /** The state view's fade-out. */
    public Animation oOoOo0O0Oo0o0OoO = new AlphaAnimation(1f, 0f);

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        oOoOo0O0Oo0o0OoO.setDuration(200);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        OoOo0oO0o0o0oOo0 = getChildAt(0);
        oOo0oO0o0O0O0Oo0 = new TextView(getContext());
        oOo0oO0o0O0O0Oo0.setGravity(Gravity.CENTER);
        oOo0oO0o0O0O0Oo0.setVisibility(GONE);
        addView(oOo0oO0o0O0O0Oo0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Shows a state in place of the content. */
    public void oOo0oOo0Oo0oO0Oo(StateOptions options) {
        OoOoO0O0o0oOoO0O++;
        oOo0oO0o0O0O0Oo0.clearAnimation();
        oOo0oO0o0O0O0Oo0.setText(options.message);
        oOo0oO0o0O0O0Oo0.setCompoundDrawablesWithIntrinsicBounds(0, options.image, 0, 0);
        oOo0oO0o0O0O0Oo0.setOnClickListener(options.clickListener);
        OoOo0oO0o0o0oOo0.setVisibility(GONE);
        oOo0oO0o0O0O0Oo0.setVisibility(VISIBLE);
    }
}
