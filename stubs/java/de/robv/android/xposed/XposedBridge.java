// Stand-in for the Xposed API's de.robv.android.xposed.XposedBridge. hookMethod registers a
// callback for a real method; invokeHooked is what the framework does when the host calls such a
// method: before-callbacks, the original unless a result was set, then after-callbacks.
package de.robv.android.xposed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class XposedBridge {
    private static final Map<Member, List<XC_MethodHook>> hooks = new HashMap<>();

    private XposedBridge() {
    }

    public static synchronized void hookMethod(Member method, XC_MethodHook callback) {
        if (!(method instanceof Method) && !(method instanceof Constructor)) {
            throw new IllegalArgumentException("Only methods and constructors can be hooked: " + method);
        }
        List<XC_MethodHook> list = hooks.get(method);
        if (list == null) {
            list = new ArrayList<>();
            hooks.put(method, list);
        }
        list.add(callback);
    }

    /** Framework side: a new process starts with no hooks (the example and tests call this between runs). */
    public static synchronized void unhookAll() {
        hooks.clear();
    }

    /** Framework side: calls method as the host would, through the callbacks registered for it. */
    public static Object invokeHooked(Member method, Object thisObject, Object... args) throws Throwable {
        List<XC_MethodHook> callbacks;
        synchronized (XposedBridge.class) {
            List<XC_MethodHook> list = hooks.get(method);
            callbacks = list == null ? new ArrayList<XC_MethodHook>() : new ArrayList<>(list);
        }
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args == null ? new Object[0] : args;
        int ran = 0;
        while (ran < callbacks.size() && !param.returnEarly) {
            try {
                callbacks.get(ran).beforeHookedMethod(param);
            } catch (Throwable t) {
                log(t);
            }
            ran++;
        }
        if (!param.returnEarly) {
            try {
                Object result = invokeOriginalMethod(method, param.thisObject, param.args);
                if (method instanceof Constructor) {
                    param.thisObject = result;
                }
                param.setResult(result);
            } catch (InvocationTargetException e) {
                param.setThrowable(e.getCause());
            }
        }
        for (int i = ran - 1; i >= 0; i--) {
            try {
                callbacks.get(i).afterHookedMethod(param);
            } catch (Throwable t) {
                log(t);
            }
        }
        if (param.getThrowable() != null) {
            throw param.getThrowable();
        }
        return param.getResult();
    }

    /** Calls the method itself, leaving out the callbacks. */
    public static Object invokeOriginalMethod(Member method, Object thisObject, Object[] args)
            throws IllegalAccessException, InvocationTargetException {
        ((AccessibleObject) method).setAccessible(true);
        if (method instanceof Constructor) {
            try {
                return ((Constructor<?>) method).newInstance(args);
            } catch (InstantiationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return ((Method) method).invoke(thisObject, args);
    }

    public static void log(String text) {
        System.out.println("Xposed: " + text);
    }

    public static void log(Throwable t) {
        System.out.println("Xposed: " + t);
    }
}
