package com.xuexiang.xui.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for XUI's WidgetUtils: the list set-up that the comment screen calls.
 */
public final class WidgetUtils {

    private WidgetUtils() {
    }

    /** A vertical list whose rows are dividerHeight pixels apart. */
    public static void initRecyclerView(RecyclerView recyclerView, int dividerHeight) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (dividerHeight > 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = dividerHeight;
                }
            });
        }
    }
}
