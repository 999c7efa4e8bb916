package com.torvazo.tool.Hook.Code.DYJS;

import app.hook.download.DownloadHookBase;
import app.module.hook.core.base.BaseHook;

import de.robv.android.xposed.XC_MethodHook;

public class KeepSpeed extends DownloadHookBase {
    @Override
    public void initHooks(ClassLoader classLoader) {
        hookMethod(true , BaseHook.resolveName("KeepSpeed") , BaseHook.resolveName("KeepSpeedMethod") , float.class  , new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);
                BaseHook.speedTarget  = param.thisObject;
                float speed = getFloatSetting("__DYJS_KeepSpeed" , 1.0f);
                BaseHook.defaultScale  = speed;
                if (speed != 1.0f) {
                    param.args[0] = speed;
                }
            }
        });
    }
}
