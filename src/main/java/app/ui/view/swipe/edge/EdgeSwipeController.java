// What one activity's edge swipe-back is made of: its config, handler and arrow views.
package app.ui.view.swipe.edge;

import android.app.Activity;

import app.ui.view.swipe.edge.widget.EdgeArrowView;

public class EdgeSwipeController {

    // Set to null on teardown, after which the handler ignores every gesture.
    public Activity activity;

    public EdgeSwipeHandler swipeHandler;

    public EdgeArrowView leftArrowView;

    public EdgeArrowView rightArrowView;

    // When true the activity's content is wrapped in an EdgeSwipeLayout, so that touches on the
    // edge reach the decor view's touch listener even over clickable content.
    public boolean haveScroll;

    public final EdgeSwipeConfig config;

    public EdgeSwipeController(Activity activity) {
        this.activity = activity;
        this.config = new EdgeSwipeConfig(activity);
    }
}
