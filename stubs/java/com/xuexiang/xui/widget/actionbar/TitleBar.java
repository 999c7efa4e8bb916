package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's title bar: a back control on the left and the title.
 */
public class TitleBar extends LinearLayout {
    /** The left (back) view. */
    public final TextView leftText;
    private final TextView title;

    public TitleBar(Context context, AttributeSet attrs) {
        // Unlike XUI's TitleBar, this stub reads none of its custom layout attributes, such as the
        // title.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftText = new TextView(context);
        leftText.setText("返回");
        leftText.setPadding(32, 24, 32, 24);
        title = new TextView(context);
        title.setTextSize(18);
        addView(leftText);
        addView(title);
    }

    public TitleBar setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }
}
