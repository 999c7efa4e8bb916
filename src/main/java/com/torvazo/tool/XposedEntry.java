package com.torvazo.tool;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XC_MethodReplacement;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

/**
 * Xposed 入口 (assets/xposed_init): hooks Douyin, Douyin Lite, Soul and Momo, and in the module's own
 * process makes XposedStatus.getXpMsg() report the framework as active.
 */
public class XposedEntry implements IXposedHookLoadPackage {

    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) {
        int versionCode = lpparam.appInfo == null ? 0 : lpparam.appInfo.versionCode;
        switch (lpparam.packageName) {
            case "com.torvazo.tool":
                HookModule.classLoader = lpparam.classLoader;
                HookModule.hookMethod(true, "app.tool.core.util.XposedStatus", "getXpMsg", XC_MethodReplacement.returnConstant(true));
                break;
            case "com.ss.android.ugc.aweme":
                HookModule.init("抖音", versionCode, lpparam.classLoader);
                load(lpparam.classLoader,
                        new com.torvazo.tool.Hook.Code.DY.CaptureActivity(),
                        new com.torvazo.tool.Hook.Code.DY.Comment(),
                        new com.torvazo.tool.Hook.Code.DY.KeepLikeOnDoubleTap(),
                        new com.torvazo.tool.Hook.Code.DY.EnterAwemeLocateBtn(),
                        new com.torvazo.tool.Hook.Code.DY.KeepSpeed(),
                        new com.torvazo.tool.Hook.Code.DY.Message(),
                        new com.torvazo.tool.Hook.Code.DY.SavePath(),
                        new com.torvazo.tool.Hook.Code.DY.HideView(),
                        new com.torvazo.tool.Hook.CodeRun.DY.AD(),
                        new com.torvazo.tool.Hook.CodeRun.DY.BlackEdge(),
                        new com.torvazo.tool.Hook.CodeRun.DY.FeedFilter(),
                        new com.torvazo.tool.Hook.CodeRun.DY.Update(),
                        new com.torvazo.tool.Hook.CodeRun.DY.CaptureAweme(),
                        new com.torvazo.tool.Hook.CodeRun.DY.CaptureSeekBar());
                break;
            case "com.ss.android.ugc.aweme.lite":
                HookModule.init("抖音极速版", versionCode, lpparam.classLoader);
                load(lpparam.classLoader,
                        new com.torvazo.tool.Hook.Code.DYJS.AutoLike(),
                        new com.torvazo.tool.Hook.Code.DYJS.AutoPlay(),
                        new com.torvazo.tool.Hook.Code.DYJS.Comment(),
                        new com.torvazo.tool.Hook.Code.DYJS.CommentBlack(),
                        new com.torvazo.tool.Hook.Code.DYJS.KeepLikeOnDoubleTap(),
                        new com.torvazo.tool.Hook.Code.DYJS.EnterAwemeLocateBtn(),
                        new com.torvazo.tool.Hook.Code.DYJS.KeepSpeed(),
                        new com.torvazo.tool.Hook.Code.DYJS.Message(),
                        new com.torvazo.tool.Hook.Code.DYJS.SavePath(),
                        new com.torvazo.tool.Hook.Code.DYJS.HideView(),
                        // Lite's menus act on the activity and the video that these capture.
                        new com.torvazo.tool.Hook.Code.DY.CaptureActivity(),
                        new com.torvazo.tool.Hook.CodeRun.DY.CaptureAweme());
                break;
            case "cn.soulapp.android":
                HookModule.init("soul", versionCode, lpparam.classLoader);
                load(lpparam.classLoader,
                        new com.torvazo.tool.Hook.Code.SOUL.Down(),
                        new com.torvazo.tool.Hook.Code.SOUL.GameNew(),
                        new com.torvazo.tool.Hook.Code.SOUL.GroupMsgRep(),
                        new com.torvazo.tool.Hook.Code.SOUL.GroupReqMsg());
                break;
            case "com.immomo.momo":
                HookModule.init("MOMO陌陌", versionCode, lpparam.classLoader);
                load(lpparam.classLoader, new com.torvazo.tool.Hook.Code.MOMO.DiceGame());
                break;
        }
    }

    /** One module that fails to hook does not stop the others. */
    private static void load(ClassLoader classLoader, HookModule... modules) {
        for (HookModule module : modules) {
            try {
                module.hook(classLoader);
            } catch (Throwable t) {
                XposedBridge.log(t);
            }
        }
    }
}
