package app.chat.message;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

// 显示无水印下载图片提示的任务 (Hook.Code.SOUL.Down)
public final class WatermarkToastTask implements Runnable {
    public final XC_MethodHook hook;

    public WatermarkToastTask(XC_MethodHook hook) {
        this.hook = hook;
    }

    @Override
    public final void run() {
        HookModule.showToast("已替换无水印图片");
    }
}
