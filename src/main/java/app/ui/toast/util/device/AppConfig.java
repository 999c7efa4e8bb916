package app.ui.toast.util.device;

/**
 * cachedVersion starts at -1, and cachedTimestamp starts at 0.
 */
public class AppConfig {

    public static int cachedVersion = -1;
    public static long cachedTimestamp;
}
