/*
 * Hides and shows a view by animating its X and Y scale together over 300 ms, toward 0 for hide
 * and 1 for show. Both directions start from the view's current X scale. The state field changes
 * as soon as an animation starts, not when it ends. setMode and onSlide do nothing here.
 */
package app.sheet.anim;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * let's you scale a widget in and out of the view
 */
public class ScaleStateController implements ViewStateController
{

    public View view;

    /**
     * Holds HIDDEN or VISIBLE and starts as VISIBLE in the constructor.
     */
    public int state;

    @Override
    public int getState()
    {
        return state;
    }

    @Override
    public void onSlide(float offset)
    {

    }

    public ScaleStateController(View view)
    {
        this.state = VISIBLE;

        this.view = view;
    }

    @Override
    public void hide()
    {
        // Starting from the current X scale, not 1, means a hide called part way through a show
        // begins at that partial scale.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getScaleX(), 0.0f);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                float value = (float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });

        animator.setDuration(300);
        animator.start();

        // Set right after start, so getState already reports HIDDEN while the view is still
        // shrinking.
        state = HIDDEN;
    }

    @Override
    public void setMode(int mode)
    {

    }

    @Override
    public void show()
    {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getScaleX(), 1f);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                float value = (float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });

        animator.setDuration(300);
        animator.start();
        state = VISIBLE;
    }

}
