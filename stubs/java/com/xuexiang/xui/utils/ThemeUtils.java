package com.xuexiang.xui.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for XUI's theme helper: a dimension of the theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * The theme attribute's dimension in pixels, or the default when the theme has none.
     */
    public static int resolveDimension(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return defaultValue;
    }
}
