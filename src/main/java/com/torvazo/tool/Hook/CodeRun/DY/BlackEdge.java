package com.torvazo.tool.Hook.CodeRun.DY;

import app.hook.download.DownloadHookBase;
import app.core.hook.base.common.HookHelper;

import de.robv.android.xposed.XC_MethodHook;

public class BlackEdge extends DownloadHookBase {

    @Override
    public void hook(ClassLoader classLoader) {
        // Zeroes both resolved int fields before run executes, so run reads 0. The flag is checked
        // again on every call.
        hookMethod(isFeatureEnabled("__DY_BlackEdge"), HookHelper.resolveName("BlackEdge"), "run", new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);

                if (isFeatureEnabled("__DY_BlackEdge")) {
                    HookHelper.setIntField(param.thisObject, HookHelper.resolveName("BlackEdgeCall1"), 0);
                    HookHelper.setIntField(param.thisObject, HookHelper.resolveName("BlackEdgeCall2"), 0);
                }
            }
        });
    }

}
