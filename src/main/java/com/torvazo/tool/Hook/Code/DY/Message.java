package com.torvazo.tool.Hook.Code.DY;

import app.hook.download.DownloadHookBase;
import app.hook.core.base.download.BytePayload;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XC_MethodReplacement;

public class Message extends DownloadHookBase {

    @Override
    public void hook(ClassLoader classLoader) {
        hookMethod(true, BytePayload.getName("MessageRecall"), "isRecalled",  new XC_MethodReplacement() {
            @Override
            protected Object replaceHookedMethod(MethodHookParam param) {
                if(isFeatureEnabled("__DY_MessageRecall")){
                    return false;
                }
                return BytePayload.invokeOriginal(param);
            }
        });
    }
}
