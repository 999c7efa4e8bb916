package app.tool.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

import app.ui.toast.util.device.AppRegistry;
import app.ui.toast.util.device.ToastHelper;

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

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        Object value = getPreferences(context).getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    /** The saved value as text (whatever its type), or defValue when none is saved. */
    public static String getValue(Context context, String key, String defValue) {
        Object value = getPreferences(context).getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    /** Saves a Boolean or an Integer as such and anything else as text. */
    public static void saveValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Runs Douyin (the "RunTikTok" button of its feature page) in a new task, so that it starts
     * again with the saved settings; the name and value go with the intent.
     */
    public static void openApp(Context context, String name, int value) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(AppRegistry.getPackageByName("抖音"));
        if (intent == null) {
            ToastHelper.show("未安装抖音");
            return;
        }
        context.startActivity(intent.putExtra(name, value).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
