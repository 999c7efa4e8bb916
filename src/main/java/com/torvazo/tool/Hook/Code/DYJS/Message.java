package com.torvazo.tool.Hook.Code.DYJS;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodReplacement;

public class Message extends HookModule {
    @Override
    public void initHooks(ClassLoader classLoader) {
        hookMethod(true  , HookModule.resolveName("MessageRecall") , "isRecalled" , new XC_MethodReplacement() {
                    @Override
                    public Object replaceHookedMethod(MethodHookParam param) throws Throwable {
                        if (isFeatureEnabled("__DYJS_MessageRecall")) {
                            return false;
                        }
                        return HookModule.invokeOriginal(param);
                    }
                });
    }
}
