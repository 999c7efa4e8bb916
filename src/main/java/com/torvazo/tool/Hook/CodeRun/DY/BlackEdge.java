/*
 * Before each call to run on the resolved class, sets two int fields of that instance to 0 while
 * __DY_BlackEdge is on; the hook is installed only if the flag was on at hook time.
 */
package com.torvazo.tool.Hook.CodeRun.DY;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

public class BlackEdge extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {
        hookMethod(isFeatureEnabled("__DY_BlackEdge"), HookModule.resolveName("BlackEdge"), "run", new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);

                // Checked again on each call, so after the flag is turned off the fields keep
                // whatever values the app set.
                if (isFeatureEnabled("__DY_BlackEdge")) {
                    HookModule.setIntField(param.thisObject, HookModule.resolveName("BlackEdgeCall1"), 0);
                    HookModule.setIntField(param.thisObject, HookModule.resolveName("BlackEdgeCall2"), 0);
                }
            }
        });
    }

}
