/*
 * After each onPageSelected on the resolved holder class, stores the holder's getAweme result in
 * HookModule.currentAweme and keeps the most recent non-null one in HookModule.lastAweme.
 */
package com.torvazo.tool.Hook.CodeRun.DY;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

public class CaptureAweme extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {
        hookMethod(true, HookModule.resolveName("VideoViewHolderRun"), "onPageSelected",
                new XC_MethodHook() {
                    @Override
                    public void afterHookedMethod(MethodHookParam param) throws Throwable {
                        super.afterHookedMethod(param);
                        Object aweme = callMethod(param.thisObject, "getAweme");
                        HookModule.currentAweme = aweme;
                        // currentAweme can become null here, but lastAweme then still holds the
                        // previous non-null item.
                        if (aweme != null)
                            HookModule.lastAweme = aweme;
                    }
                });
    }

}
