package com.torvazo.tool.Hook.Code.DYJS;

import app.module.hook.config.DownloadMenuConfig;
import app.hook.download.DownloadHookBase;
import app.module.hook.core.base.BaseHook;

import android.view.ViewGroup;

import de.robv.android.xposed.XC_MethodHook;

public class AUTOPLAY extends DownloadHookBase {
    public static boolean commentVisible;
    public static int autoPlayDirection;
    public static int lastPlayIndex = -1;

    @Override
    public void initHooks(ClassLoader classLoader) {
        hookMethod(true, BaseHook.resolveName("AUTOPALY"), BaseHook.resolveName("AUTOPALYMETHOD"), new XC_MethodHook() {
            @Override
            public void afterHookedMethod(MethodHookParam param) throws Throwable {
                super.afterHookedMethod(param);
                if (isFeatureEnabled("__DYJS_AOTOPALY") && !commentVisible) {
                    if (!DownloadMenuConfig.autoInstall) {
                        BaseHook.autoPlayGroup = (ViewGroup) BaseHook.getField(param.thisObject, BaseHook.resolveName("AUTOPALYVIEW"));
                        int currentIndex = (int) callMethod(BaseHook.autoPlayGroup , "getCurrentItem");
                        if (isFeatureEnabled("__DYJS_AutoPlayIndex")) {
                            if (autoPlayDirection != -1 && autoPlayDirection != 1) {
                                autoPlayDirection = 1;
                            }
                            invokeMethod(BaseHook.autoPlayGroup, BaseHook.resolveName("AutoplayViewMethod"), new Object[]{currentIndex + autoPlayDirection, true});
                        } else {
                            invokeMethod(BaseHook.autoPlayGroup, BaseHook.resolveName("AutoplayViewMethod"), new Object[]{currentIndex + 1, true});
                        }
                    }
                }
            }
        });

        hookMethod(true, BaseHook.resolveName("AUTOPALY") , BaseHook.resolveName("AUTOPALYMETHODINDEX") , new XC_MethodHook() {
            @Override
            public void afterHookedMethod(MethodHookParam param) throws Throwable {
                super.afterHookedMethod(param);
                if (isFeatureEnabled("__DYJS_AOTOPALY")) {
                    BaseHook.autoPlayGroup = (ViewGroup) BaseHook.getField(param.thisObject, BaseHook.resolveName("AUTOPALYVIEW"));
                    int currentIndex = (int) callMethod(BaseHook.autoPlayGroup , "getCurrentItem");
                    if (isFeatureEnabled("__DYJS_AutoPlayIndex")) {
                        if (lastPlayIndex > -1) {
                            autoPlayDirection = lastPlayIndex <= currentIndex ? 1 : -1;
                        }
                        lastPlayIndex = currentIndex;
                    }
                }
            }
        });

        hookMethod(isFeatureEnabled("__DYJS_AOTOPALYComment"),  BaseHook.resolveName("CommentList"), BaseHook.resolveName("CommentListMethod"), Object.class, Object.class, new XC_MethodHook() {
            @Override
            public void afterHookedMethod(MethodHookParam param) throws Throwable {
                super.afterHookedMethod(param);
                if (isFeatureEnabled("__DYJS_AOTOPALYComment")) {
                    commentVisible = (boolean) param.args[0];
                } else {
                    commentVisible = false;
                }
            }
        });
    }

}
