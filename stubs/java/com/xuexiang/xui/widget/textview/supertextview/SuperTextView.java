package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for XUI's SuperTextView, a settings row: its text is the row's title, setRightString sets
 * the text shown at its right end.
 */
public class SuperTextView extends TextView {
    public final CharSequence title;
    public String rightString;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = getText();
    }

    public SuperTextView setRightString(String text) {
        rightString = text;
        setText(title + "    " + text);
        return this;
    }
}
