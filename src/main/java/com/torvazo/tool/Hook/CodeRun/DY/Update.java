package com.torvazo.tool.Hook.CodeRun.DY;

import app.hook.download.DownloadHookBase;
import app.core.hook.base.common.HookHelper;

import android.os.Bundle;

import de.robv.android.xposed.XC_MethodReplacement;

public class Update extends DownloadHookBase {

    @Override
    public void hook(ClassLoader classLoader) {
            // Replaces onCreate(Bundle) with a no-op that returns null, so none of its body runs.
            hookMethod(isFeatureEnabled("__DY_Update"), HookHelper.resolveName("Update"), "onCreate", Bundle.class, XC_MethodReplacement.returnConstant(null));
    }

}
