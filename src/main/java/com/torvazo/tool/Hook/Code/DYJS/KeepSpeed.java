package com.torvazo.tool.Hook.Code.DYJS;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

public class KeepSpeed extends HookModule {
    @Override
    public void initHooks(ClassLoader classLoader) {
        hookMethod(true , HookModule.resolveName("KeepSpeed") , HookModule.resolveName("KeepSpeedMethod") , float.class  , new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);
                HookModule.speedTarget  = param.thisObject;
                float speed = getFloatSetting("__DYJS_KeepSpeed" , 1.0f);
                HookModule.defaultScale  = speed;
                if (speed != 1.0f) {
                    param.args[0] = speed;
                }
            }
        });
    }
}
