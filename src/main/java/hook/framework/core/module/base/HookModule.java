package hook.framework.core.module.base;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvazo.tool.common.Json.UserLoginInfo;

import app.ui.toast.util.device.AppRegistry;

import java.util.HashMap;
import java.util.Map;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XSharedPreferences;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;

/**
 * Base of every hook class. The entry calls init once per host process, then hook(ClassLoader) of
 * each module. Hook targets are keys of the name map, which comes from the adaptation data of the
 * saved login (UserLoginInfo.data entries of this host app and version); a missing key hooks
 * nothing. Settings are the module app's own preferences, and a switch counts as on only when the
 * login's level for this host app reaches its "<key>_level".
 */
public class HookModule {
    public static final String PREFS_PACKAGE = "com.torvazo.tool";
    public static final String PREFS_NAME = "com.torvazo.tool_preferences";
    /** The settings written from inside the host (its menus), in the host's own data: read before the module's. */
    public static final String HOST_PREFS_NAME = "com.torvazo.tool_host";

    public static ClassLoader classLoader;
    /** The host app's name as the login and the settings pages write it, e.g. "抖音" or "soul". */
    public static String appName;
    /** The host app's version code. */
    public static int appCode;
    public static int userLevel;
    public static Map<String, String> hookNames = new HashMap<>();
    public static Context appContext;
    public static Handler mainHandler;
    public static Activity activity;
    public static Object currentAweme;
    public static Object lastAweme;
    public static Object speedTarget;
    public static float defaultScale = 1.0f;
    public static ViewGroup autoPlayGroup;
    public static View seekBar;
    public static View detailSeekBar;
    /** The current video's item view and the host's buttons in it, captured when the menu opens. */
    public static View itemView;
    public static View likeButton;
    public static View followButton;
    public static View collectButton;
    public static View commentButton;
    private static XSharedPreferences prefs;

    /**
     * Reads the saved login ("UserInfo") for this host app and version: its level (0 once expired)
     * and the name map.
     */
    public static void init(String name, int versionCode, ClassLoader loader) {
        appName = name;
        appCode = versionCode;
        classLoader = loader;
        appContext = ActivityThread.currentApplication();
        mainHandler = new Handler(Looper.getMainLooper());
        prefs = new XSharedPreferences(PREFS_PACKAGE, PREFS_NAME);
        hookNames = new HashMap<>();
        userLevel = 0;
        String json = getStringPref("UserInfo", "");
        UserLoginInfo login = json.isEmpty() ? null : new Gson().fromJson(json, UserLoginInfo.class);
        if (login == null) {
            return;
        }
        if (login.getData() != null) {
            for (UserLoginInfo.DataBean data : login.getData()) {
                if (name.equalsIgnoreCase(data.getApp()) && data.getCode() == versionCode) {
                    hookNames.put(data.getKey(), data.getValue());
                }
            }
        }
        if (login.getUserInfo() != null) {
            long now = System.currentTimeMillis() / 1000;
            for (UserLoginInfo.UserInfoBean info : login.getUserInfo()) {
                if (name.equalsIgnoreCase(info.getApp())) {
                    userLevel = info.getExptime() == 0 || now < info.getExptime() ? info.getLevel() : 0;
                    break;
                }
            }
        }
    }

    public void hook(ClassLoader classLoader) {
        initHooks(classLoader);
    }

    public void initHooks(ClassLoader classLoader) {
    }

    // ---- settings ----

    /** A setting written in the host (hostPrefs) wins over the module's; a "<key>_level" is only the module's. */
    private static Object setting(String key) {
        SharedPreferences host = hostPrefs();
        if (host != null && !key.endsWith("_level") && host.contains(key)) {
            return host.getAll().get(key);
        }
        return prefs == null ? null : prefs.getAll().get(key);
    }

    private static SharedPreferences hostPrefs() {
        Context context = appContext != null ? appContext : activity;
        return context == null ? null : context.getSharedPreferences(HOST_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Saves a setting from inside the host; the host never sets a level. */
    private static void putSetting(String key, Object value) {
        SharedPreferences host = hostPrefs();
        if (host == null || key == null || key.endsWith("_level")) {
            return;
        }
        SharedPreferences.Editor editor = host.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static void putBooleanPref(String key, boolean value) {
        putSetting(key, value);
    }

    public static void putStringPref(String key, String value) {
        putSetting(key, value);
    }

    /**
     * On when switched on in the app and the login's level reaches the switch's level, while the
     * global switch ("allOpen", on unless turned off) and this app's row switch are on.
     */
    public static boolean isFeatureEnabled(String key) {
        return Boolean.TRUE.equals(setting(key)) && hasLevel(key, true)
                && !Boolean.FALSE.equals(setting("allOpen")) && Boolean.TRUE.equals(setting(AppRegistry.getSwitchKeyByName(appName)));
    }

    /** The login's level reaches the "<key>_level" that the module app saved; defValue where it saved none. */
    public static boolean hasLevel(String key, boolean defValue) {
        Object level = setting(key + "_level");
        return level instanceof Integer ? userLevel >= (Integer) level : defValue;
    }

    public static boolean getBooleanPref(String key, boolean defValue) {
        Object value = setting(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public static String getStringPref(String key, String defValue) {
        Object value = setting(key);
        return value instanceof String ? (String) value : defValue;
    }

    public static float getFloatSetting(String key, float defValue) {
        Object value = setting(key);
        try {
            return value instanceof Number ? ((Number) value).floatValue() : value instanceof String ? Float.parseFloat((String) value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    // ---- name map ----

    public static String resolveName(String key) {
        return hookNames.get(key);
    }

    /** The host's view id that a name-map key gives: a number, or an id name in the host's resources. */
    public static int getViewId(String key, int defValue) {
        String name = resolveName(key);
        if (name == null || name.isEmpty()) {
            return defValue;
        }
        if (name.matches("-?\\d+")) {
            return Integer.parseInt(name);
        }
        Context context = activity != null ? activity : appContext;
        int id = context == null ? 0 : context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? defValue : id;
    }

    /** Follows the dotted field path that a name-map key gives (e.g. "video.playAddr"); a list gives its first element. */
    public static Object getFieldPath(Object obj, String key) {
        String path = resolveName(key);
        if (path == null) {
            return null;
        }
        for (String field : path.split("\\.")) {
            if (obj == null) {
                return null;
            }
            obj = getObjectField(obj, field);
            if (obj instanceof java.util.List) {
                obj = ((java.util.List<?>) obj).isEmpty() ? null : ((java.util.List<?>) obj).get(0);
            }
        }
        return obj;
    }

    public static Class<?> findHostClass(String key) {
        String name = resolveName(key);
        return name == null ? null : findClassSafe(name);
    }

    public static Class<?> findClassSafe(String className) {
        return XposedHelpers.findClassIfExists(className, classLoader);
    }

    // ---- hooking ----

    /** Hooks className#methodName when enable is set; a missing name, class or method hooks nothing. */
    public static void hookMethod(boolean enable, String className, String methodName, Object... parameterTypesAndCallback) {
        if (enable) {
            hook(className, methodName, false, parameterTypesAndCallback);
        }
    }

    public static void hookConstructor(boolean enable, String className, Object... parameterTypesAndCallback) {
        if (enable) {
            hook(className, null, true, parameterTypesAndCallback);
        }
    }

    private static void hook(String className, String methodName, boolean constructor, Object[] parameterTypesAndCallback) {
        Class<?> clazz = className == null ? null : findClassSafe(className);
        try {
            if (clazz == null || (methodName == null && !constructor)) {
                throw new ClassNotFoundException("缺少适配 " + className + "#" + methodName);
            } else if (constructor) {
                XposedHelpers.findAndHookConstructor(clazz, parameterTypesAndCallback);
            } else {
                XposedHelpers.findAndHookMethod(clazz, methodName, parameterTypesAndCallback);
            }
        } catch (Throwable t) {
            XposedBridge.log("[NE+]Hook失败 " + className + "#" + methodName + ": " + t);
        }
    }

    public static Object invokeOriginal(XC_MethodHook.MethodHookParam param) {
        try {
            return XposedBridge.invokeOriginalMethod(param.method, param.thisObject, param.args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void showToast(final String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /** A failure message; longDuration keeps it on screen longer. */
    public static void showError(String text, boolean longDuration) {
        showToast(text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    private static void showToast(final String text, final int duration) {
        // The global settings' "showToast" (on unless turned off) silences the hooks' toasts.
        if (appContext == null || Boolean.FALSE.equals(setting("showToast"))) {
            XposedBridge.log(text);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, text, duration).show();
            }
        });
    }

    // ---- reflection ----

    public static Object callMethod(Object obj, String methodName, Object... args) {
        return XposedHelpers.callMethod(obj, methodName, args);
    }

    public static Object invokeStatic(Class<?> clazz, String methodName, Object... args) {
        return XposedHelpers.callStaticMethod(clazz, methodName, args);
    }

    public static Object newInstance(Class<?> clazz, Object... args) {
        return XposedHelpers.newInstance(clazz, args);
    }

    public static Object getObjectField(Object obj, String fieldName) {
        return XposedHelpers.getObjectField(obj, fieldName);
    }

    public static String getStringField(Object obj, String fieldName) {
        return (String) getObjectField(obj, fieldName);
    }

    public static int getIntField(Object obj, String fieldName) {
        return XposedHelpers.getIntField(obj, fieldName);
    }

    public static Object getStaticField(Class<?> clazz, String fieldName) {
        return XposedHelpers.getStaticObjectField(clazz, fieldName);
    }

    public static void setObjectField(Object obj, String fieldName, Object value) {
        XposedHelpers.setObjectField(obj, fieldName, value);
    }

    public static void setStringField(Object obj, String fieldName, String value) {
        setObjectField(obj, fieldName, value);
    }

    public static void setIntField(Object obj, String fieldName, int value) {
        XposedHelpers.setIntField(obj, fieldName, value);
    }

    public static void setBooleanField(Object obj, String fieldName, boolean value) {
        XposedHelpers.setBooleanField(obj, fieldName, value);
    }
}
