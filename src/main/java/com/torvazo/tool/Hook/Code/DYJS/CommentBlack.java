package com.torvazo.tool.Hook.Code.DYJS;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

public class CommentBlack extends HookModule {
    @Override
    public void initHooks(ClassLoader classLoader) {
        hookMethod(true , HookModule.resolveName("CommentColorViewModel") , HookModule.resolveName("CommentColorViewModelMethod") ,  HookModule.findHostClass("CommentColorMode"), new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam methodHookParam) throws Throwable {
                super.beforeHookedMethod(methodHookParam);
                if (isFeatureEnabled("__DYJS_CommentBlack")) {
                    methodHookParam.args[0] = HookModule.getObjectField(methodHookParam.args[0] , "MODE_DARK");
                }
            }
        });
    }
}
