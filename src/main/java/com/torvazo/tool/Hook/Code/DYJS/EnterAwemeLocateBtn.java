/*
 * Hooks two methods whose class and method names come from resolveName, both gated on the
 * "__DYJS_EnterLocateBtn" flag, so they switch on and off together. With the flag set, the first
 * method's body is skipped and null is returned. After the second method runs, its instance's
 * mEnterAwemeLocateBtn object is set to VISIBLE and another resolved method is called on it.
 */
package com.torvazo.tool.Hook.Code.DYJS;

import hook.framework.core.module.base.HookModule;

import android.view.View;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XC_MethodReplacement;

public class EnterAwemeLocateBtn extends HookModule {

    @Override
    public void initHooks(ClassLoader loader) {
        // 拦截显示入口方法
        hookMethod(
                true,
                HookModule.resolveName("EnterLocateBtn"),
                HookModule.resolveName("EnterLocateBtnMethod"),
                new XC_MethodReplacement() {
                    // The flag is read on each invocation rather than at install time; when it is
                    // off, the call goes to invokeOriginal and its result is passed back
                    // unchanged.
                    @Override
                    public Object replaceHookedMethod(MethodHookParam param) {
                        if (EnterAwemeLocateBtn.this.isFeatureEnabled("__DYJS_EnterLocateBtn")) {
                            return null; // 拦截执行
                        }
                        return HookModule.invokeOriginal(param); // 否则保持原样
                    }
                }
        );

        // 拦截按钮初始化后调用（强制显示它）
        hookMethod(
                true,
                HookModule.resolveName("UserProfileFragment"),
                HookModule.resolveName("EnterLocateBtnShow"),
                new XC_MethodHook() {
                    @Override
                    public void afterHookedMethod(MethodHookParam param) throws Throwable {
                        super.afterHookedMethod(param);
                        if (EnterAwemeLocateBtn.this.isFeatureEnabled("__DYJS_EnterLocateBtn")) {
                            // Read only after the hooked method has finished, so any value that
                            // method assigns is seen here; when the field is null, neither call
                            // below is made.
                            Object btn = HookModule.getObjectField(param.thisObject, "mEnterAwemeLocateBtn");
                            if (btn != null) {
                                EnterAwemeLocateBtn.this.callMethod(btn, "setVisibility", View.VISIBLE); // 设置可见
                                EnterAwemeLocateBtn.this.callMethod(btn,
                                        HookModule.resolveName("EnterLocateBtnShowCall")); // 调用显示入口逻辑
                            }
                        }
                    }
                }
        );
    }
}
