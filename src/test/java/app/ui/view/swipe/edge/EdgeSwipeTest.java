// Edge swipe-back on MainActivity as the program starts it: a long drag from the left edge goes
// back (the main page is the last one, so the activity closes), a short or inner one does not.
package app.ui.view.swipe.edge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torvazo.tool.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EdgeSwipeTest {

    private MainActivity activity;
    private View decor;
    private EdgeSwipeController controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        decor = activity.getWindow().getDecorView();
        controller = EdgeSwipeRegistry.controllers.get(activity);
    }

    private void drag(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 200, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void longDragFromLeftEdgeGoesBack() {
        int max = controller.config.maxSlideLength;
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 200, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 2 + max / 2f, 200, 0));
        assertEquals(max / 2f, controller.leftArrowView.getSlideLength(), 0.01);
        assertFalse(activity.isFinishing());
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 2 + max * 2, 200, 0));
        assertTrue(activity.isFinishing());
        assertEquals(0, controller.leftArrowView.getSlideLength(), 0.01);
    }

    @Test
    public void shortDragOrInnerStartDoesNotGoBack() {
        int max = controller.config.maxSlideLength;
        drag(2, 2 + max / 2f);
        drag(controller.config.sideSlideLength * 3, max * 4);
        assertFalse(activity.isFinishing());
    }
}
