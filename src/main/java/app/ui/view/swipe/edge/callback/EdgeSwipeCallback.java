// Called once when an edge swipe-back is released far enough.
package app.ui.view.swipe.edge.callback;

public interface EdgeSwipeCallback {

    void onSwipeBack();
}
