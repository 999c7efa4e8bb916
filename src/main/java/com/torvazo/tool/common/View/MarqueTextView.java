package com.torvazo.tool.common.View;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

public class MarqueTextView extends TextView {

    /**
     * Only the two-argument constructor exists, the one the layout inflater calls for views
     * declared in XML.
     */
    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }
}
