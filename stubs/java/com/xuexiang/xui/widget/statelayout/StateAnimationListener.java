package com.xuexiang.xui.widget.statelayout;

import android.view.View;
import android.view.animation.Animation;

/**
 * Stand-in for XUI's StatefulLayout animation listener: when the state view's fade-out ends, and
 * no later change started, the content shows.
 */
public class StateAnimationListener implements Animation.AnimationListener {
    private final StatefulLayout layout;
    private final int counter;

    public StateAnimationListener(StatefulLayout layout, int counter) {
        this.layout = layout;
        this.counter = counter;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (counter == layout.animCounter) {
            layout.stContainer.setVisibility(View.GONE);
            layout.content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
