package com.torvazo.tool.Hook.Code.DY;

import app.hook.download.DownloadHookBase;
import app.hook.core.base.download.BytePayload;

import de.robv.android.xposed.XC_MethodHook;

public class DOUBLEUNLIEK extends DownloadHookBase {

    @Override
    public void hook(ClassLoader classLoader) {
        hookMethod(isFeatureEnabled("__DY_DOUBLEUNLIEK"), BytePayload.getName("VideoDiggView"), BytePayload.getName("VideoDiggViewMethod"), BytePayload.findClass("Aweme"), new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) {
                super.beforeHookedMethod(param);
                if(isFeatureEnabled("__DY_DOUBLEUNLIEK")) {
                    BytePayload.setIntField(param.args[0], "userDigg", 1);
                }
            }
        });
    }
}
