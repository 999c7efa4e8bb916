// The activities that have edge swipe-back, each with its controller.
package app.ui.view.swipe.edge;

import android.app.Activity;

import java.util.WeakHashMap;

public class EdgeSwipeRegistry {

    // Weak keys, so an activity that is gone without tearing down does not stay in memory.
    public static final WeakHashMap<Activity, EdgeSwipeController> controllers = new WeakHashMap<>();
}
