/*
 * Intercepts the host's float-argument speed setter. It records the target object in
 * HookModule.speedTarget and the saved speed in HookModule.defaultScale, both shared static
 * fields.
 */
package com.torvazo.tool.Hook.Code.DY;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

public class KeepSpeed extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {
        hookMethod(true, HookModule.resolveName("KeepSpeed"), HookModule.resolveName("KeepSpeedMethod"), float.class, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);
                HookModule.speedTarget = param.thisObject;

                float setValue = getFloatSetting("__DY_KeepSpeed", 1.0f);
                HookModule.defaultScale = setValue;
                // At the default of 1.0 the caller's value passes through, while a saved value
                // such as 1.5 replaces the argument.
                if (setValue != 1.0f) {
                    param.args[0] = setValue;
                }
            }
        });
    }
}
