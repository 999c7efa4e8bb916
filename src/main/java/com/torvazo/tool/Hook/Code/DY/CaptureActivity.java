/*
 * Stores the host app's most recently resumed activity in the shared static HookModule.activity
 * field. It does this with one after-hook attached to onResume of three host activity classes, and
 * SaveDir reads that field.
 */
package com.torvazo.tool.Hook.Code.DY;

import hook.framework.core.module.base.HookModule;

import android.app.Activity;

import de.robv.android.xposed.XC_MethodHook;

public class CaptureActivity extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {
        XC_MethodHook getActivity = new XC_MethodHook() {
            @Override
            protected void afterHookedMethod(MethodHookParam param) throws Throwable {
                super.afterHookedMethod(param);
                // Runs after onResume returns, so the stored activity is the one now in front, and
                // each resume overwrites the last one.
                HookModule.activity = (Activity) param.thisObject;
            }
        };

        hookMethod(true, "com.ss.android.ugc.aweme.main.MainActivity", "onResume", getActivity);
        hookMethod(true, "com.ss.android.ugc.aweme.detail.ui.DetailActivity", "onResume", getActivity);
        hookMethod(true, "com.ss.android.ugc.aweme.mix.videodetail.MixVideoPlayActivity", "onResume", getActivity);
    }
}
