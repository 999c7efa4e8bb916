/*
 * When __DY_DOUBLEUNLIEK is on, hooks the host's video digg-view method and sets userDigg to 1 on
 * its Aweme argument before the method runs.
 */
package com.torvazo.tool.Hook.Code.DY;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

public class KeepLikeOnDoubleTap extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {
        hookMethod(isFeatureEnabled("__DY_DOUBLEUNLIEK"), HookModule.resolveName("VideoDiggView"), HookModule.resolveName("VideoDiggViewMethod"), HookModule.findHostClass("Aweme"), new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);
                // The option is checked again on every call, not only when the hook is installed.
                if(isFeatureEnabled("__DY_DOUBLEUNLIEK")) {
                    HookModule.setIntField(param.args[0], "userDigg", 1);
                }
            }
        });
    }
}
