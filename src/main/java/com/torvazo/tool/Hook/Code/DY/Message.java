/*
 * Replaces the host's isRecalled method so that it reports false while __DY_MessageRecall is on;
 * otherwise it runs the original method and returns its result.
 */
package com.torvazo.tool.Hook.Code.DY;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XC_MethodReplacement;

public class Message extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {
        hookMethod(true, HookModule.resolveName("MessageRecall"), "isRecalled",  new XC_MethodReplacement() {
            @Override
            protected Object replaceHookedMethod(MethodHookParam param) {
                // The option is read on each call, so a change applies to the next check.
                if(isFeatureEnabled("__DY_MessageRecall")){
                    return false;
                }
                return HookModule.invokeOriginal(param);
            }
        });
    }
}
