/*
 * Hides and shows a view inside a CoordinatorLayout by animating its Y over 300 ms in one of two
 * modes. In DROPPING mode, hide moves the view up to minus its height and show brings it back to Y
 * 0. In SLIDING mode, hide moves it down by its height plus its vertical margins from the Y
 * captured at construction, and show returns it there. A separate listener applies each frame, and
 * state changes when the animation starts.
 */
package app.sheet.anim;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SlideStateController implements ViewStateController
{

    public static final int DROPPING = 233;

    public static final int SLIDING = 2333;

    public int mode = DROPPING;

    public View view;

    public int state;

    public float initialY = 0;

    public float verticalMargins;

    @Override
    public int getState()
    {
        return state;
    }

    @Override
    public void onSlide(float offset)
    {

    }

    public SlideStateController(View view)
    {
        this.state = VISIBLE;
        this.view = view;

        // Captured once here, and sliding-mode show always returns the view to this value.
        this.initialY = view.getY();

        // The layout params must be CoordinatorLayout.LayoutParams or the cast throws
        // ClassCastException; with a top margin of 16 and a bottom margin of 8, this gives 24.
        this.verticalMargins = ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).topMargin + ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).bottomMargin;

    }


    @Override
    public void hide()
    {


        // A mode other than DROPPING or SLIDING makes both hide and show do nothing.
        if (mode == DROPPING)
        {
            ValueAnimator animator = ValueAnimator.ofFloat(view.getY(), (-view.getHeight()));

            animator.setDuration(300);
            animator.addUpdateListener(new DropOutListener(this));
            animator.start();

            state = HIDDEN;

            return;
        }

        if (mode == SLIDING)
        {
            // With initialY 100, height 200 and margins 24, the view ends at Y 324.
            ValueAnimator animator = ValueAnimator.ofFloat(view.getY(), (initialY
                    + view.getHeight() + verticalMargins));

            animator.setDuration(300);
            animator.addUpdateListener(new SlideOutListener(this));
            animator.start();

            state = HIDDEN;
        }

    }

    @Override
    public void show()
    {
        if (mode == DROPPING)
        {
            ValueAnimator animator = ValueAnimator.ofFloat(view.getY(), 0);

            animator.setDuration(300);
            animator.addUpdateListener(new ReturnToTopListener(this));
            animator.start();

            state = VISIBLE;

            return;
        }

        if (mode == SLIDING)
        {
            ValueAnimator animator = ValueAnimator.ofFloat(view.getY(), initialY);
            animator.setDuration(300);
            animator.addUpdateListener(new SlideInListener(this));
            animator.start();

            state = VISIBLE;
        }

    }

    @Override
    public void setMode(int mode)
    {
        this.mode = mode;
    }

}
