// Turns an edge drag into the arrow view's length, and a long enough release into the callback.
package app.ui.view.swipe.edge;

import app.ui.view.swipe.edge.callback.EdgeSwipeCallback;
import app.ui.view.swipe.edge.widget.EdgeArrowView;

public class EdgeSwipeHandler {

    public static final int EDGE_LEFT = 0;

    public static final int EDGE_RIGHT = 1;

    public EdgeSwipeController controller;

    public EdgeSwipeCallback callback;

    public EdgeSwipeHandler(EdgeSwipeController controller, EdgeSwipeCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    private EdgeArrowView arrowView(int edge) {
        return edge == EDGE_LEFT ? controller.leftArrowView : controller.rightArrowView;
    }

    // distance is how far the finger has moved inwards from where it went down.
    public void onSlide(int edge, float distance, float y) {
        if (controller.activity == null) {
            return;
        }
        EdgeArrowView arrowView = arrowView(edge);
        if (arrowView != null) {
            arrowView.setSlide(distance, y);
        }
    }

    // The arrow is hidden on every release. Only a drag that pulled the arrow out to its full
    // length goes back.
    public void onRelease(int edge, float distance) {
        if (controller.activity == null) {
            return;
        }
        EdgeArrowView arrowView = arrowView(edge);
        if (arrowView != null) {
            arrowView.hide();
        }
        if (distance >= controller.config.maxSlideLength && callback != null) {
            callback.onSwipeBack();
        }
    }
}
