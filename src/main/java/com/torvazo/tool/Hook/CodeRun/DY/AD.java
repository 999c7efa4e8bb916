/*
 * Installs two hooks on the host app. The first replaces a splash-related method taking an
 * Activity, a Bundle and a boolean so that it returns false while __DY_AD is on. The second runs
 * after MainActivity.onResume and records the resumed activity in the shared HookModule.activity
 * field.
 */
package com.torvazo.tool.Hook.CodeRun.DY;

import app.ui.window.display.ScreenUtil;
import hook.framework.core.module.base.HookModule;

import android.app.Activity;
import android.os.Bundle;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XC_MethodReplacement;

public class AD extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {

        // Installed only if __DY_AD is on when hook runs; the replacement checks the flag again on
        // every call, so turning it off later falls back to the original method.
        hookMethod(isFeatureEnabled("__DY_AD"),
                HookModule.resolveName("SplashH"),
                HookModule.resolveName("SplashHMethod"),
                Activity.class, Bundle.class, boolean.class,
                new XC_MethodReplacement() {
                    @Override
                    public Object replaceHookedMethod(MethodHookParam param)  {
                        if (isFeatureEnabled("__DY_AD")) {
                            return false;
                        } else {
                            // Runs the original method with the same arguments and returns its
                            // result, leaving behaviour unchanged while the flag is off.
                            return HookModule.invokeOriginal(param);
                        }
                    }
                });

        // Always installed. Every resume stores the activity in HookModule.activity, and
        // full screen is reapplied only when __DY_fullScreen is on.
        hookMethod(true, "com.ss.android.ugc.aweme.main.MainActivity", "onResume", new XC_MethodHook() {
            @Override
            public void afterHookedMethod(MethodHookParam param)  {
                HookModule.activity = (Activity) param.thisObject;
                if (isFeatureEnabled("__DY_fullScreen")) {
                    ScreenUtil.setFullScreen(HookModule.activity);
                }
            }
        });
    }

}
