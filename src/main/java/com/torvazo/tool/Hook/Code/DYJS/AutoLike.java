package com.torvazo.tool.Hook.Code.DYJS;

import hook.framework.core.module.base.HookModule;

import android.view.View;

import de.robv.android.xposed.XC_MethodHook;

public class AutoLike extends HookModule  {
    @Override
    public void initHooks(ClassLoader classLoader) {

        hookMethod(true ,  HookModule.resolveName("VideoDiggView"),  HookModule.resolveName("AUTOLIKEMethod") ,  HookModule.findHostClass("VideoItemParams") , View.class , new XC_MethodHook() {
            @Override
            public void afterHookedMethod(MethodHookParam param) throws Throwable {
                super.afterHookedMethod(param);
                if (isFeatureEnabled("__DYJS_AOTOLIKE")){
                    if (HookModule.currentAweme != null) {
                        callMethod(param.thisObject,  HookModule.resolveName("VideoDiggCall"), new Object[]{HookModule.currentAweme , "click_like"});
                    }
                }
            }
        });
    }
}
