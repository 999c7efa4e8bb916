package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's StatefulLayout: its first child is the content; a state view (an image above
 * a message, which a tap may act on) takes its place for an empty or error state. The comment
 * screen switches back to the content itself.
 */
public class StatefulLayout extends FrameLayout {
    /** The content view (the layout's first child). */
    public View content;
    /** Whether switching back to the content fades the state view out. */
    public boolean animationEnabled;
    /** The state view. */
    public TextView stContainer;
    /** Counts the switches, so that only the last fade-out shows the content. */
    public int animCounter;
    /** The state view's fade-out. */
    public Animation outAnimation = new AlphaAnimation(1f, 0f);

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        outAnimation.setDuration(200);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        stContainer = new TextView(getContext());
        stContainer.setGravity(Gravity.CENTER);
        stContainer.setVisibility(GONE);
        addView(stContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Shows a state in place of the content. */
    public void showCustom(CustomStateOptions options) {
        animCounter++;
        stContainer.clearAnimation();
        stContainer.setText(options.message);
        stContainer.setCompoundDrawablesWithIntrinsicBounds(0, options.image, 0, 0);
        stContainer.setOnClickListener(options.clickListener);
        content.setVisibility(GONE);
        stContainer.setVisibility(VISIBLE);
    }
}
