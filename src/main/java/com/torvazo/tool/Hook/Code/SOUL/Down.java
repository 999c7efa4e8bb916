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
        boolean edown = isFeatureEnabled("__SOUL_DownVideo");
        String edownv = resolveName("DownVideo");
        String edownm = resolveName("DownVideoMethod");
        hookMethod(edown, edownv,edownm, String.class, Context.class, long.class, boolean.class,new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);
                if (isFeatureEnabled("__SOUL_DownVideo")) {
                    showToast("已替换无水印地址");
                    param.args[3] = false;
                }
            }
        });
        boolean edowni = isFeatureEnabled("__SOUL_DownImage");
        String edowni1 = resolveName("DownImg");
        String edowni2 = resolveName("DownImgMethod");
        hookMethod(edowni, edowni1, edowni2, new Object[]{String.class, boolean.class, boolean.class, new XC_MethodHook() {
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
                CharSequence charSequence = (CharSequence) param.args[1];
                String toas = getStringPref("__SOUL_Toast","");
                if (!CommonUtils.isEmpty(toas)) {
                    // One blocked keyword per line
                    String[] a = toas.split("[\r\n]");
                    if(a.length < 1) return invokeOriginal(param);
                    for (String toast : a) {
                        if (!toast.isEmpty() && charSequence.toString().contains(toast)) {
                            SimpleDateFormat d = new SimpleDateFormat("HH:mm:ss");
                            XposedBridge.log(new StringBuilder("[NE+ 拦截Toast-").
                                    append(TimeUtil.format2(System.currentTimeMillis(), d)).append("]").
                                    append(charSequence).toString());
                            return silentToast((Context) param.args[0]);
                        }
                    }
                    if (!isFeatureEnabled("__SOUL_DownImage") && !isFeatureEnabled("__SOUL_DownVideo"))
                        return invokeOriginal(param);
                    if (!"开始下载".contentEquals(charSequence)) return invokeOriginal(param);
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
                            CharSequence charSequence = (CharSequence) param.args[4];

                            String toas = getStringPref("__SOUL_Toast","");
                            if (!CommonUtils.isEmpty(toas)) {
                                String[] a = toas.split("[\r\n]");
                                if(a.length < 1) return invokeOriginal(param);
                                for (String toast : a) {
                                    if (!toast.isEmpty() && charSequence.toString().contains(toast)) {
                                        return null;
                                    }
                                }
                                if (!isFeatureEnabled("__SOUL_DownImage") && !isFeatureEnabled("__SOUL_DownVideo"))
                                    return invokeOriginal(param);
                                if (!"开始下载".contentEquals(charSequence)) return invokeOriginal(param);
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
