package com.torvazo.tool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Root of a layout whose views carry ids that the code holds as 0x7f98NNNN numbers, which lie
 * outside the resource table's package and so can't be given by aapt. Each view (this one too)
 * whose android:tag is such a number, e.g. android:tag="0x7f980199", gets it as its id once the
 * layout is inflated, and its tag is cleared.
 */
public class TaggedIdLayout extends FrameLayout {

    public TaggedIdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyTaggedIds(this);
    }

    public static void applyTaggedIds(View view) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("0x7f98")) {
            view.setId(Integer.parseUnsignedInt(((String) tag).substring(2), 16));
            view.setTag(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTaggedIds(group.getChildAt(i));
            }
        }
    }
}
