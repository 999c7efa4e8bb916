package app.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

import app.ui.toast.util.device.TimeUtil;

/**
 * How a comment's time shows.
 */
public class TimeDisplay {

    /** seconds: the time since 1970, in seconds. */
    @SuppressLint("SimpleDateFormat")
    public static String format(long seconds) {
        return TimeUtil.format(seconds * 1000, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
    }
}
