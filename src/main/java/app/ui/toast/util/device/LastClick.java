package app.ui.toast.util.device;

/**
 * viewId starts at -1, and time starts at 0.
 */
public class LastClick {

    public static int viewId = -1;
    public static long time;
}
