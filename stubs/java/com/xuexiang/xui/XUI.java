package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

/**
 * Stand-in for XUI's set-up: the application context that its widgets and toasts use, and the
 * default typeface (none: the system's).
 */
public final class XUI {
    private static Context context;

    private XUI() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }

    public static Typeface getDefaultTypeface() {
        return null;
    }
}
