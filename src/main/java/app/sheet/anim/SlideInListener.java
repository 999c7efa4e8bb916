/*
 * Moves the controller's view on each frame of the sliding-mode show animation, setting its Y to
 * the animated float as it returns to the stored initial Y.
 */
package app.sheet.anim;

import android.animation.ValueAnimator;

public class SlideInListener implements ValueAnimator.AnimatorUpdateListener
{

    public final SlideStateController slideStateController;

    public SlideInListener(SlideStateController slideStateController)
    {
        this.slideStateController = slideStateController;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        slideStateController.view.setY((float) animation.getAnimatedValue());

    }
}
