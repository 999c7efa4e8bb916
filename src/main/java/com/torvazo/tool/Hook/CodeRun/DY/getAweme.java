package com.torvazo.tool.Hook.CodeRun.DY;

import app.hook.download.DownloadHookBase;
import app.core.hook.base.common.HookHelper;

import de.robv.android.xposed.XC_MethodHook;

public class getAweme extends DownloadHookBase {

    @Override
    public void hook(ClassLoader classLoader) {
        hookMethod(true, HookHelper.resolveName("VideoViewHolderRun"), "onPageSelected",
                new XC_MethodHook() {
                    @Override
                    public void afterHookedMethod(MethodHookParam param) throws Throwable {
                        super.afterHookedMethod(param);
                        Object aweme = callMethod(param.thisObject, "getAweme");
                        // currentAweme follows the selected page and can become null. lastAweme
                        // keeps the most recent non-null value.
                        HookHelper.currentAweme = aweme;
                        if (aweme != null)
                            HookHelper.lastAweme = aweme;
                    }
                });
    }

}
