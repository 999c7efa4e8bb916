/*
 * While __DY_Update is on at hook time, replaces the resolved class's onCreate(Bundle) with a body
 * that returns null, so none of its original code runs.
 */
package com.torvazo.tool.Hook.CodeRun.DY;

import hook.framework.core.module.base.HookModule;

import android.os.Bundle;

import de.robv.android.xposed.XC_MethodReplacement;

public class Update extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {
            hookMethod(isFeatureEnabled("__DY_Update"), HookModule.resolveName("Update"), "onCreate", Bundle.class, XC_MethodReplacement.returnConstant(null));
    }

}
