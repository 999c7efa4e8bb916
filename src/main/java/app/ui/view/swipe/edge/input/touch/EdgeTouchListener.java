// The decor view's touch listener: follows a drag that starts on an enabled edge.
package app.ui.view.swipe.edge.input.touch;

import android.view.MotionEvent;
import android.view.View;

import app.ui.view.swipe.edge.EdgeSwipeConfig;
import app.ui.view.swipe.edge.EdgeSwipeController;
import app.ui.view.swipe.edge.EdgeSwipeHandler;

public class EdgeTouchListener implements View.OnTouchListener {

    public EdgeSwipeConfig config;

    public EdgeSwipeHandler swipeHandler;

    public EdgeSwipeController controller;

    // -1 while no edge drag is going on.
    private int edge = -1;

    private float downX;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                edge = -1;
                if (config.leftEnabled && x <= config.sideSlideLength) {
                    edge = EdgeSwipeHandler.EDGE_LEFT;
                } else if (config.rightEnabled && x >= v.getWidth() - config.sideSlideLength) {
                    edge = EdgeSwipeHandler.EDGE_RIGHT;
                }
                downX = x;
                return edge != -1;
            case MotionEvent.ACTION_MOVE:
                if (edge == -1) {
                    return false;
                }
                swipeHandler.onSlide(edge, distance(x), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (edge == -1) {
                    return false;
                }
                // A cancelled gesture only hides the arrow.
                float distance = event.getActionMasked() == MotionEvent.ACTION_UP ? distance(x) : 0;
                int released = edge;
                edge = -1;
                swipeHandler.onRelease(released, distance);
                return true;
            default:
                return edge != -1;
        }
    }

    // How far the finger is from where it went down, inwards from its edge; never negative.
    private float distance(float x) {
        float d = edge == EdgeSwipeHandler.EDGE_LEFT ? x - downX : downX - x;
        return Math.max(0, d);
    }
}
