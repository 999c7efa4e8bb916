package com.torvazo.tool.Hook.CodeRun.DY;

import app.hook.download.DownloadHookBase;
import app.core.hook.base.common.HookHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import de.robv.android.xposed.XC_MethodHook;

public class getSeekBar extends DownloadHookBase {

    @Override
    public void hook(ClassLoader classLoader) {
        // Only builds below 200201 get this constructor hook.
        if (HookHelper.versionCode >= 200201) {
            return;
        }
        hookConstructor(true, HookHelper.resolveName("VideoSeekBarV1"), Context.class, AttributeSet.class, int.class,
                new XC_MethodHook() {
                    @Override
                    public void afterHookedMethod(MethodHookParam param) throws Throwable {
                        super.afterHookedMethod(param);

                        // The class of the constructor's Context decides the target.
                        // DetailActivity fills detailSeekBar, and any other context fills seekBar.
                        // Each new construction overwrites the previous value.
                        if (((Context) param.args[0]).getClass().getName().equals("com.ss.android.ugc.aweme.detail.ui.DetailActivity"))
                            HookHelper.detailSeekBar = (View) HookHelper.getObjectField(param.thisObject, HookHelper.resolveName("SeekBarFIeld"));
                        else
                            HookHelper.seekBar = (View) HookHelper.getObjectField(param.thisObject, HookHelper.resolveName("SeekBarFIeld"));
                    }
                });
    }

}
