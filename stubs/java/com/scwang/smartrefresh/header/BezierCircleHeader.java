package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Stand-in for SmartRefreshLayout 1.x's BezierCircleHeader (its header module is not served): a
 * plain header for the served 2.x layout, a line of text that follows the refresh state.
 */
public class BezierCircleHeader extends SimpleComponent implements RefreshHeader {
    private final TextView text;

    public BezierCircleHeader(Context context) {
        super(context, null, 0);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 40, 0, 40);
        text.setText("下拉刷新");
        addView(text, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        text.setText(newState == RefreshState.ReleaseToRefresh ? "释放刷新" : newState.isOpening ? "正在刷新..." : "下拉刷新");
    }
}
