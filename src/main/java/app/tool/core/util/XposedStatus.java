package app.tool.core.util;

/**
 * Whether the Xposed framework runs this module. False as written; the module's own hook
 * (XposedEntry) makes it return true inside this app when the framework is active.
 */
public class XposedStatus {
    public static boolean getXpMsg() {
        return false;
    }
}
