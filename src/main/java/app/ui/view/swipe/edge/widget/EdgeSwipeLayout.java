// Wraps the activity's content and keeps touches that start on an enabled edge from it, so the
// decor view's EdgeTouchListener gets them even over buttons and lists.
package app.ui.view.swipe.edge.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.ui.view.swipe.edge.EdgeSwipeController;
import app.ui.view.swipe.edge.EdgeSwipeRegistry;

public class EdgeSwipeLayout extends FrameLayout {

    private int sideSlideLength;

    public EdgeSwipeLayout(Context context) {
        super(context);
    }

    public void setSideSlideLength(int sideSlideLength) {
        this.sideSlideLength = sideSlideLength;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A down this layout does not take is not handed to it again for the rest of the
        // gesture: the decor view gets all of it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && onEnabledEdge(ev.getX())) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean onEnabledEdge(float x) {
        // The edges come from the controller of the activity this layout belongs to. Without
        // one the content gets every touch.
        EdgeSwipeController controller = EdgeSwipeRegistry.controllers.get(getContext());
        if (controller == null || controller.activity == null) {
            return false;
        }
        return (controller.config.leftEnabled && x <= sideSlideLength)
                || (controller.config.rightEnabled && x >= getWidth() - sideSlideLength);
    }
}
