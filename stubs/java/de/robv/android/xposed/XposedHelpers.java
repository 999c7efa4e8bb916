// Stand-in for the Xposed API's de.robv.android.xposed.XposedHelpers: real reflection. Calls made
// through callMethod, callStaticMethod and newInstance pass through the registered hooks, as calls
// do in a hooked process.
package de.robv.android.xposed;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public final class XposedHelpers {

    private XposedHelpers() {
    }

    public static Class<?> findClassIfExists(String className, ClassLoader classLoader) {
        try {
            return Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /**
     * Unlike the Xposed API, which returns an XC_MethodHook.Unhook, this returns nothing, so a
     * hook here can only be dropped through XposedBridge.unhookAll.
     */
    public static void findAndHookMethod(Class<?> clazz, String methodName, Object... parameterTypesAndCallback) {
        XC_MethodHook callback = (XC_MethodHook) parameterTypesAndCallback[parameterTypesAndCallback.length - 1];
        Class<?>[] types = parameterTypes(clazz, parameterTypesAndCallback);
        try {
            XposedBridge.hookMethod(clazz.getDeclaredMethod(methodName, types), callback);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(clazz.getName() + "#" + methodName + Arrays.toString(types));
        }
    }

    public static void findAndHookConstructor(Class<?> clazz, Object... parameterTypesAndCallback) {
        XC_MethodHook callback = (XC_MethodHook) parameterTypesAndCallback[parameterTypesAndCallback.length - 1];
        Class<?>[] types = parameterTypes(clazz, parameterTypesAndCallback);
        try {
            XposedBridge.hookMethod(clazz.getDeclaredConstructor(types), callback);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(clazz.getName() + "#<init>" + Arrays.toString(types));
        }
    }

    private static Class<?>[] parameterTypes(Class<?> clazz, Object[] parameterTypesAndCallback) {
        Class<?>[] types = new Class<?>[parameterTypesAndCallback.length - 1];
        for (int i = 0; i < types.length; i++) {
            Object type = parameterTypesAndCallback[i];
            if (type instanceof String) {
                type = findClassIfExists((String) type, clazz.getClassLoader());
            }
            if (!(type instanceof Class)) {
                throw new IllegalArgumentException("parameter type " + i + " not found: " + parameterTypesAndCallback[i]);
            }
            types[i] = (Class<?>) type;
        }
        return types;
    }

    public static Object callMethod(Object obj, String methodName, Object... args) {
        return invoke(findMethodBestMatch(obj.getClass(), methodName, args), obj, args);
    }

    public static Object callStaticMethod(Class<?> clazz, String methodName, Object... args) {
        return invoke(findMethodBestMatch(clazz, methodName, args), null, args);
    }

    public static Object newInstance(Class<?> clazz, Object... args) {
        for (Constructor<?> c : clazz.getDeclaredConstructors()) {
            if (matches(c.getParameterTypes(), args)) {
                return invoke(c, null, args);
            }
        }
        throw new NoSuchMethodError(clazz.getName() + "#<init>");
    }

    /**
     * Where the Xposed API wraps an exception from the called method in InvocationTargetError,
     * this rethrows runtime exceptions and errors as they are and wraps only checked ones in
     * RuntimeException.
     */
    private static Object invoke(Member member, Object obj, Object[] args) {
        try {
            return XposedBridge.invokeHooked(member, obj, args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * The first method whose arguments fit is taken, nearest class first, whereas the Xposed API
     * picks the most specific one; an Integer argument also fits no long parameter here.
     */
    private static Method findMethodBestMatch(Class<?> clazz, String methodName, Object[] args) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(methodName) && matches(m.getParameterTypes(), args)) {
                    return m;
                }
            }
        }
        for (Method m : clazz.getMethods()) {
            if (m.getName().equals(methodName) && matches(m.getParameterTypes(), args)) {
                return m;
            }
        }
        throw new NoSuchMethodError(clazz.getName() + "#" + methodName);
    }

    private static boolean matches(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    public static Field findField(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldError(clazz.getName() + "#" + fieldName);
    }

    public static Object getObjectField(Object obj, String fieldName) {
        try {
            return findField(obj.getClass(), fieldName).get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static void setObjectField(Object obj, String fieldName, Object value) {
        try {
            findField(obj.getClass(), fieldName).set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    /**
     * This casts the boxed value, so a byte, short or char field throws ClassCastException, where
     * Field.getInt in the Xposed API widens it.
     */
    public static int getIntField(Object obj, String fieldName) {
        return (Integer) getObjectField(obj, fieldName);
    }

    public static void setIntField(Object obj, String fieldName, int value) {
        setObjectField(obj, fieldName, value);
    }

    public static void setBooleanField(Object obj, String fieldName, boolean value) {
        setObjectField(obj, fieldName, value);
    }

    public static Object getStaticObjectField(Class<?> clazz, String fieldName) {
        Field field = findField(clazz, fieldName);
        if (!Modifier.isStatic(field.getModifiers())) {
            throw new NoSuchFieldError(clazz.getName() + "#" + fieldName + " is not static");
        }
        try {
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }
}
