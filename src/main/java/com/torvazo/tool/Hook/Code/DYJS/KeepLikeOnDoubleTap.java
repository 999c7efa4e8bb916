package com.torvazo.tool.Hook.Code.DYJS;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

public class KeepLikeOnDoubleTap  extends HookModule  {
    @Override
    public void initHooks(ClassLoader classLoader) {
        hookMethod(true ,  HookModule.resolveName("VideoDiggView"),  HookModule.resolveName("VideoDiggViewMethod"), HookModule.findHostClass("Aweme")  ,new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);
                if (isFeatureEnabled("__DYJS_DOUBLEUNLIEK")) {
                    HookModule.setIntField(param.args[0], "userDigg", 1);
                }
            }
        });
    }
}
