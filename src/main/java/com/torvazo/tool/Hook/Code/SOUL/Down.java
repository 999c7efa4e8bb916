package com.torvazo.tool.Hook.Code.SOUL;

import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.TimeUtil;
import hook.framework.core.module.base.HookModule;
import app.chat.message.WatermarkToastTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XC_MethodReplacement;
import de.robv.android.xposed.XposedBridge;

import java.text.SimpleDateFormat;

public class Down extends HookModule {
    @Override
    public void hook(ClassLoader loader) {
        boolean downVideoOn = isFeatureEnabled("__SOUL_DownVideo");
        String downVideoClass = resolveName("DownVideo");
        String downVideoMethod = resolveName("DownVideoMethod");
        hookMethod(downVideoOn, downVideoClass,downVideoMethod, String.class, Context.class, long.class, boolean.class,new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);
                if (isFeatureEnabled("__SOUL_DownVideo")) {
                    showToast("已替换无水印地址");
                    param.args[3] = false;
                }
            }
        });
        boolean downImageOn = isFeatureEnabled("__SOUL_DownImage");
        String downImageClass = resolveName("DownImg");
        String downImageMethod = resolveName("DownImgMethod");
        hookMethod(downImageOn, downImageClass, downImageMethod, new Object[]{String.class, boolean.class, boolean.class, new XC_MethodHook() {
                    @Override
                    public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                        super.beforeHookedMethod(param);
                        if (isFeatureEnabled("__SOUL_DownImage") && ((boolean) param.args[2])) {
                            HookModule.mainHandler.post(new WatermarkToastTask(this));
                            param.args[2] = false;
                        }
                    }
                }
        });
        hookMethod(true, "android.widget.Toast", "makeText",new Object[]{Context.class, CharSequence.class, int.class, new XC_MethodReplacement() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public Object replaceHookedMethod(MethodHookParam param) {
                CharSequence text = (CharSequence) param.args[1];
                String blockedText = getStringPref("__SOUL_Toast","");
                if (!CommonUtils.isEmpty(blockedText)) {
                    // One blocked keyword per line
                    String[] keywords = blockedText.split("[\r\n]");
                    if(keywords.length < 1) return invokeOriginal(param);
                    for (String keyword : keywords) {
                        if (!keyword.isEmpty() && text.toString().contains(keyword)) {
                            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                            XposedBridge.log(new StringBuilder("[NE+ 拦截Toast-").
                                    append(TimeUtil.format(System.currentTimeMillis(), timeFormat)).append("]").
                                    append(text).toString());
                            return silentToast((Context) param.args[0]);
                        }
                    }
                    if (!isFeatureEnabled("__SOUL_DownImage") && !isFeatureEnabled("__SOUL_DownVideo"))
                        return invokeOriginal(param);
                    if (!"开始下载".contentEquals(text)) return invokeOriginal(param);
                    return silentToast((Context) param.args[0]);
                }
                return invokeOriginal(param);
            }
        }}
        );
        hookMethod(true, resolveName("UnToast"), resolveName("UnToastMethod"), new Object[]{findHostClass("UnToastParam1"), int.class, int.class, int.class, CharSequence.class, View.OnClickListener.class, new XC_MethodReplacement() {
                    @Override
                    public Object replaceHookedMethod(MethodHookParam param) {
                        {
                            CharSequence text = (CharSequence) param.args[4];

                            String blockedText = getStringPref("__SOUL_Toast","");
                            if (!CommonUtils.isEmpty(blockedText)) {
                                String[] keywords = blockedText.split("[\r\n]");
                                if(keywords.length < 1) return invokeOriginal(param);
                                for (String keyword : keywords) {
                                    if (!keyword.isEmpty() && text.toString().contains(keyword)) {
                                        return null;
                                    }
                                }
                                if (!isFeatureEnabled("__SOUL_DownImage") && !isFeatureEnabled("__SOUL_DownVideo"))
                                    return invokeOriginal(param);
                                if (!"开始下载".contentEquals(text)) return invokeOriginal(param);
                                return null;
                            }
                            return invokeOriginal(param);
                        }
                    }
                }}
        );
    }

    /** A toast that the host can use as any other, whose show does nothing. */
    private static Toast silentToast(Context context) {
        return new Toast(context) {
            @Override
            public void show() {
            }
        };
    }
}
