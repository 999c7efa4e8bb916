package com.torvazo.tool.Hook.Code.DYJS;

import app.hook.download.DownloadHookBase;
import app.module.hook.core.base.BaseHook;

import de.robv.android.xposed.XC_MethodReplacement;

public class Message extends DownloadHookBase {
    @Override
    public void initHooks(ClassLoader classLoader) {
        hookMethod(true  , BaseHook.resolveName("MessageRecall") , "isRecalled" , new XC_MethodReplacement() {
                    @Override
                    public Object replaceHookedMethod(MethodHookParam param) throws Throwable {
                        if (isFeatureEnabled("__DYJS_MessageRecall")) {
                            return false;
                        }
                        return BaseHook.invokeOriginal(param);
                    }
                });
    }
}
