package com.torvazo.tool.Hook.Code.DYJS;

import app.module.hook.config.MenuState;
import hook.framework.core.module.base.HookModule;

import android.view.ViewGroup;

import de.robv.android.xposed.XC_MethodHook;

public class AutoPlay extends HookModule {
    public static boolean commentVisible;
    public static int autoPlayDirection;
    public static int lastPlayIndex = -1;

    @Override
    public void initHooks(ClassLoader classLoader) {
        hookMethod(true, HookModule.resolveName("AUTOPALY"), HookModule.resolveName("AUTOPALYMETHOD"), new XC_MethodHook() {
            @Override
            public void afterHookedMethod(MethodHookParam param) throws Throwable {
                super.afterHookedMethod(param);
                if (isFeatureEnabled("__DYJS_AOTOPALY") && !commentVisible) {
                    if (!MenuState.menuOpen) {
                        HookModule.autoPlayGroup = (ViewGroup) HookModule.getObjectField(param.thisObject, HookModule.resolveName("AUTOPALYVIEW"));
                        int currentIndex = (int) callMethod(HookModule.autoPlayGroup , "getCurrentItem");
                        if (isFeatureEnabled("__DYJS_AutoPlayIndex")) {
                            if (autoPlayDirection != -1 && autoPlayDirection != 1) {
                                autoPlayDirection = 1;
                            }
                            callMethod(HookModule.autoPlayGroup, HookModule.resolveName("AutoplayViewMethod"), new Object[]{currentIndex + autoPlayDirection, true});
                        } else {
                            callMethod(HookModule.autoPlayGroup, HookModule.resolveName("AutoplayViewMethod"), new Object[]{currentIndex + 1, true});
                        }
                    }
                }
            }
        });

        hookMethod(true, HookModule.resolveName("AUTOPALY") , HookModule.resolveName("AUTOPALYMETHODINDEX") , new XC_MethodHook() {
            @Override
            public void afterHookedMethod(MethodHookParam param) throws Throwable {
                super.afterHookedMethod(param);
                if (isFeatureEnabled("__DYJS_AOTOPALY")) {
                    HookModule.autoPlayGroup = (ViewGroup) HookModule.getObjectField(param.thisObject, HookModule.resolveName("AUTOPALYVIEW"));
                    int currentIndex = (int) callMethod(HookModule.autoPlayGroup , "getCurrentItem");
                    if (isFeatureEnabled("__DYJS_AutoPlayIndex")) {
                        if (lastPlayIndex > -1) {
                            autoPlayDirection = lastPlayIndex <= currentIndex ? 1 : -1;
                        }
                        lastPlayIndex = currentIndex;
                    }
                }
            }
        });

        hookMethod(isFeatureEnabled("__DYJS_AOTOPALYComment"),  HookModule.resolveName("CommentList"), HookModule.resolveName("CommentListMethod"), Object.class, Object.class, new XC_MethodHook() {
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
