/*
 * For app versions below 200201, hooks a three-argument seek bar constructor and reads one object
 * field from the new instance. It stores that view in one of two shared HookModule fields, chosen
 * by the class of the Context that built it.
 */
package com.torvazo.tool.Hook.CodeRun.DY;

import hook.framework.core.module.base.HookModule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.robv.android.xposed.XC_MethodHook;

public class CaptureSeekBar extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {
        // At 200201 or above no hook is installed, so seekBar and detailSeekBar are never set by
        // this module.
        if (HookModule.appCode >= 200201) {
            return;
        }
        hookConstructor(true, HookModule.resolveName("VideoSeekBarV1"), Context.class, AttributeSet.class, int.class,
                new XC_MethodHook() {
                    @Override
                    public void afterHookedMethod(MethodHookParam param) throws Throwable {
                        super.afterHookedMethod(param);

                        // A Context whose class is exactly the detail activity fills
                        // detailSeekBar; any other Context, including a wrapper around that
                        // activity, fills seekBar.
                        if (((Context) param.args[0]).getClass().getName().equals("com.ss.android.ugc.aweme.detail.ui.DetailActivity"))
                            HookModule.detailSeekBar = (View) HookModule.getObjectField(param.thisObject, HookModule.resolveName("SeekBarFIeld"));
                        else
                            HookModule.seekBar = (View) HookModule.getObjectField(param.thisObject, HookModule.resolveName("SeekBarFIeld"));
                    }
                });
    }

}
