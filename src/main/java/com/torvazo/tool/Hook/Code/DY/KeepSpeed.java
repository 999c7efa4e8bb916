package com.torvazo.tool.Hook.Code.DY;

import app.hook.download.DownloadHookBase;
import app.hook.core.base.download.BytePayload;

import de.robv.android.xposed.XC_MethodHook;

public class KeepSpeed extends DownloadHookBase {

    @Override
    public void hook(ClassLoader classLoader) {
        hookMethod(true, BytePayload.getName("KeepSpeed"), BytePayload.getName("KeepSpeedMethod"), float.class, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) {
                super.beforeHookedMethod(param);
                BytePayload.hostInstance = param.thisObject;

                float setValue = getFloatSetting("__DY_KeepSpeed", 1.0f);
                BytePayload.keepSpeed = setValue;
                if (setValue != 1.0f) {
                    param.args[0] = setValue;
                }
            }
        });
    }
}
