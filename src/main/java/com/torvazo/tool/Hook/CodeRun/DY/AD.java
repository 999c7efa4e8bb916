package com.torvazo.tool.Hook.CodeRun.DY;

import app.ui.window.display.ScreenUtil;
import app.hook.download.DownloadHookBase;
import app.core.hook.base.common.HookHelper;

import android.app.Activity;
import android.os.Bundle;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XC_MethodReplacement;

public class AD extends DownloadHookBase {

    @Override
    public void hook(ClassLoader classLoader) {

        // Each call checks the flag again. When it is on, the method returns false without running
        // the original. When it is off, the call goes to the original method.
        hookMethod(isFeatureEnabled("__DY_AD"),
                HookHelper.resolveName("SplashH"),
                HookHelper.resolveName("SplashHMethod"),
                Activity.class, Bundle.class, boolean.class,
                new XC_MethodReplacement() {
                    @Override
                    public Object replaceHookedMethod(MethodHookParam param)  {
                        if (isFeatureEnabled("__DY_AD")) {
                            return false;
                        } else {
                            return HookHelper.invokeOriginal(param);
                        }
                    }
                });

        // Always installed. Every resume stores the activity in HookHelper.currentActivity, and
        // full screen is reapplied only when __DY_fullScreen is on.
        hookMethod(true, "com.ss.android.ugc.aweme.main.MainActivity", "onResume", new XC_MethodHook() {
            @Override
            public void afterHookedMethod(MethodHookParam param)  {
                HookHelper.currentActivity = (Activity) param.thisObject;
                if (isFeatureEnabled("__DY_fullScreen")) {
                    ScreenUtil.setFullScreen(HookHelper.currentActivity);
                }
            }
        });
    }

}
