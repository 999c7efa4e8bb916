package app.common.ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Settings shared by the project's lists.
 */
public class RecyclerUtils {

    /** overScrollMode is one of View.OVER_SCROLL_ALWAYS (0), IF_CONTENT_SCROLLS (1), NEVER (2). */
    public static void configure(RecyclerView recyclerView, int overScrollMode) {
        recyclerView.setOverScrollMode(overScrollMode);
    }
}
