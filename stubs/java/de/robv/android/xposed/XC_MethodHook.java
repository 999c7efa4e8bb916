// Stand-in for the Xposed API's de.robv.android.xposed.XC_MethodHook: the callback that runs
// before and after a hooked method (see XposedBridge.invokeHooked).
package de.robv.android.xposed;

import java.lang.reflect.Member;

/**
 * Unlike the Xposed API's class, this one has no priority constructor and no Unhook type.
 */
public abstract class XC_MethodHook {

    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
    }

    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
    }

    public static class MethodHookParam {
        public Member method;
        public Object thisObject;
        public Object[] args;
        private Object result;
        private Throwable throwable;
        boolean returnEarly;

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
            this.throwable = null;
            this.returnEarly = true;
        }

        public void setThrowable(Throwable throwable) {
            this.throwable = throwable;
            this.result = null;
            this.returnEarly = true;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
