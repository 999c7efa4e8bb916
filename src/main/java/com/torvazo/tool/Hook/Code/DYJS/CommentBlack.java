package com.torvazo.tool.Hook.Code.DYJS;

import app.hook.download.DownloadHookBase;
import app.module.hook.core.base.BaseHook;

import de.robv.android.xposed.XC_MethodHook;

public class CommentBlack extends DownloadHookBase {
    @Override
    public void initHooks(ClassLoader classLoader) {
        hookMethod(true , BaseHook.resolveName("CommentColorViewModel") , BaseHook.resolveName("CommentColorViewModelMethod") ,  BaseHook.resolveClass("CommentColorMode"), new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam methodHookParam) throws Throwable {
                super.beforeHookedMethod(methodHookParam);
                if (isFeatureEnabled("__DYJS_CommentBlack")) {
                    methodHookParam.args[0] = BaseHook.getField(methodHookParam.args[0] , "MODE_DARK");
                }
            }
        });
    }
}
