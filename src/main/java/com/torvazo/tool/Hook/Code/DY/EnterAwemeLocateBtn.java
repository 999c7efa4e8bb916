package com.torvazo.tool.Hook.Code.DY;

import hook.framework.core.module.base.HookModule;
import hook.framework.core.module.base.HookUtils;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XC_MethodReplacement;

/**
 * Two hooks share the switch "__DY_EnterLocateBtn": the first suppresses the original entry
 * method, and the second forces the button visible after the profile fragment sets it up.
 */
public class EnterAwemeLocateBtn extends HookModule {

    @Override
    public void initHooks(ClassLoader loader) {
        // 拦截显示入口方法
        hookMethod(
                true,
                HookUtils.resolve("EnterLocateBtn"),
                HookUtils.resolve("EnterLocateBtnMethod"),
                new XC_MethodReplacement() {
                    @Override
                    public Object replaceHookedMethod(MethodHookParam param) {
                        // The switch is read on every call, not at hook time. Returning null skips
                        // the original method, and with the switch off the original's result is
                        // returned unchanged.
                        if (EnterAwemeLocateBtn.this.isEnabled("__DY_EnterLocateBtn")) {
                            return null; // 拦截执行
                        }
                        return HookUtils.callOriginal(param); // 否则保持原样
                    }
                }
        );

        // 拦截按钮初始化后调用（强制显示它）
        hookMethod(
                true,
                HookUtils.resolve("UserProfileFragment"),
                HookUtils.resolve("EnterLocateBtnShow"),
                new XC_MethodHook() {
                    @Override
                    public void afterHookedMethod(MethodHookParam param) throws Throwable {
                        super.afterHookedMethod(param);
                        if (EnterAwemeLocateBtn.this.isEnabled("__DY_EnterLocateBtn")) {
                            Object btn = HookUtils.getField(param.thisObject, "mEnterAwemeLocateBtn");
                            // A null field leaves the button untouched.
                            if (btn != null) {
                                // 0 is View.VISIBLE.
                                EnterAwemeLocateBtn.this.invokeWith(btn, "setVisibility", 0); // 设置可见
                                EnterAwemeLocateBtn.this.invoke(btn,
                                        HookUtils.resolve("EnterLocateBtnShowCall")); // 调用显示入口逻辑
                            }
                        }
                    }
                }
        );
    }
}
