package com.torvazo.tool.Hook.Code.DYJS;

import app.hook.download.DownloadHookBase;
import app.module.hook.core.base.BaseHook;

import de.robv.android.xposed.XC_MethodHook;

public class DOUBLEUNLIEK  extends DownloadHookBase  {
    @Override
    public void initHooks(ClassLoader classLoader) {
        hookMethod(true ,  BaseHook.resolveName("VideoDiggView"),  BaseHook.resolveName("VideoDiggViewMethod"), BaseHook.resolveClass("Aweme")  ,new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);
                if (isFeatureEnabled("__DYJS_DOUBLEUNLIEK")) {
                    BaseHook.setIntField(param.args[0], "userDigg", 1);
                }
            }
        });
    }
}
