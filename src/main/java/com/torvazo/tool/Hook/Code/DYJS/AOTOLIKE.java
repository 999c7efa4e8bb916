package com.torvazo.tool.Hook.Code.DYJS;

import app.hook.download.DownloadHookBase;
import app.module.hook.core.base.BaseHook;

import android.view.View;

import de.robv.android.xposed.XC_MethodHook;

public class AOTOLIKE extends DownloadHookBase  {
    @Override
    public void initHooks(ClassLoader classLoader) {

        hookMethod(true ,  BaseHook.resolveName("VideoDiggView"),  BaseHook.resolveName("AUTOLIKEMethod") ,  BaseHook.resolveClass("VideoItemParams") , View.class , new XC_MethodHook() {
            @Override
            public void afterHookedMethod(MethodHookParam param) throws Throwable {
                super.afterHookedMethod(param);
                if (isFeatureEnabled("__DYJS_AOTOLIKE")){
                    if (BaseHook.currentVideoItem != null) {
                        invokeMethod(param.thisObject,  BaseHook.resolveName("VideoDiggCall"), new Object[]{BaseHook.currentVideoItem , "click_like"});
                    }
                }
            }
        });
    }
}
