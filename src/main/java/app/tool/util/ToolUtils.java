package app.tool.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * The app's own settings: one preference file, com.torvazo.tool_preferences, that the settings
 * pages write and the hooks read in the host app's process.
 */
public class ToolUtils {

    /**
     * Set by MainActivity at start.
     */
    public static String deviceId;

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    /**
     * Leaves the preference file and the folders above it readable by other apps, so that the
     * hooks can read the settings from the host app's process. Run when the activity starts, each
     * time it pauses and after each change of the settings.
     */
    public static void applyActivitySettings(Context context) {
        File dataDir = new File(context.getApplicationInfo().dataDir);
        File prefsDir = new File(dataDir, "shared_prefs");
        File prefsFile = new File(prefsDir, context.getPackageName() + "_preferences.xml");
        for (File file : new File[]{dataDir, prefsDir, prefsFile}) {
            if (file.exists()) {
                file.setReadable(true, false);
                file.setExecutable(true, false);
            }
        }
    }
}
