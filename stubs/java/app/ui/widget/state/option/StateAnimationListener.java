package app.ui.widget.state.option;

import android.view.View;
import android.view.animation.Animation;

import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * Stand-in for XUI's StatefulLayout animation listener under the name that the comment screen
 * imports: when the state view's fade-out ends, and no later change started, the content shows.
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
        if (counter == layout.OoOoO0O0o0oOoO0O) {
            layout.oOo0oO0o0O0O0Oo0.setVisibility(View.GONE);
            layout.OoOo0oO0o0o0oOo0.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
