package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for XUI's XToast: a toast with an icon, a background colour and a text colour, styled
 * by one shared configuration.
 */
public final class XToast {

    public static class Config {
        private static final Config DEFAULT = new Config();

        public int textSize = 16;
        public Typeface textTypeface;
        public boolean disableTouches;

        public static Config get() {
            return DEFAULT;
        }
    }

    /** The duration that custom() takes for a short toast. */
    public static int defaultDuration = 0;

    private XToast() {
    }

    /**
     * duration 0 is short, any other value long; withIcon shows the icon left of the text; the
     * tint is the text colour's, applied to the icon as well.
     */
    public static Toast custom(Context context, CharSequence message, Drawable icon, int backgroundColor, int textColor, int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = Toast.makeText(context, message, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(32, 24, 32, 24);
        Config configuration = Config.get();
        if (configuration.textTypeface != null) {
            view.setTypeface(configuration.textTypeface);
        }
        if (withIcon && icon != null) {
            if (shouldTint) {
                icon.mutate().setTint(textColor);
            }
            view.setCompoundDrawablePadding(16);
            view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        toast.setView(view);
        return toast;
    }
}
