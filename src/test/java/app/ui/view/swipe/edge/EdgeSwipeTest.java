// Edge swipe-back: a long drag from the left edge goes back once, a short or inner one does not.
package app.ui.view.swipe.edge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.view.swipe.edge.input.touch.EdgeTouchListener;
import app.ui.view.swipe.edge.widget.EdgeArrowView;
import app.ui.view.swipe.edge.widget.EdgeSwipeLayout;

@RunWith(RobolectricTestRunner.class)
public class EdgeSwipeTest {

    private int backs;
    private FrameLayout decor;
    private EdgeSwipeController controller;

    @Before
    public void setUp() {
        // Wired like MainActivity.onCreate, around a clickable content view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new EdgeSwipeController(activity);
        EdgeSwipeRegistry.controllers.put(activity, controller);
        controller.swipeHandler = new EdgeSwipeHandler(controller, () -> backs++);
        EdgeTouchListener listener = new EdgeTouchListener();
        listener.config = controller.config;
        listener.swipeHandler = controller.swipeHandler;
        listener.controller = controller;
        controller.leftArrowView = new EdgeArrowView(activity);
        controller.leftArrowView.setMaxSlideLength(controller.config.maxSlideLength);
        EdgeSwipeLayout layout = new EdgeSwipeLayout(activity);
        layout.setSideSlideLength(controller.config.sideSlideLength);
        View content = new View(activity);
        content.setClickable(true);
        layout.addView(content, -1, -1);
        decor = new FrameLayout(activity);
        decor.addView(layout);
        decor.addView(controller.leftArrowView);
        decor.setOnTouchListener(listener);
        decor.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1000, 1600);
    }

    private void drag(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 800, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 800, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 800, 0));
    }

    @Test
    public void longDragFromLeftEdgeGoesBackOnce() {
        int max = controller.config.maxSlideLength;
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 800, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 2 + max / 2f, 800, 0));
        assertEquals(max / 2f, controller.leftArrowView.getSlideLength(), 0.01);
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 2 + max * 2, 800, 0));
        assertEquals(1, backs);
        assertEquals(0, controller.leftArrowView.getSlideLength(), 0.01);
    }

    @Test
    public void shortDragOrInnerStartDoesNotGoBack() {
        int max = controller.config.maxSlideLength;
        drag(2, 2 + max / 2f);
        drag(controller.config.sideSlideLength * 3, max * 5);
        assertEquals(0, backs);
    }
}
