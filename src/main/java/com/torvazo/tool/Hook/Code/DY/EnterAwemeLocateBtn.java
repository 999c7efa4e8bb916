/*
 * Hooks two methods whose class and method names come from resolveName, both gated on the
 * "__DY_EnterLocateBtn" flag, so they switch on and off together. With the flag set, the first
 * method's body is skipped and null is returned. After the second method runs, its instance's
 * mEnterAwemeLocateBtn object is set to VISIBLE and another resolved method is called on it.
 */
package com.torvazo.tool.Hook.Code.DY;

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
                    // The flag is checked on every call, not once when the hook is installed; with
                    // it cleared, the call is handed to invokeOriginal and that result is
                    // returned.
                    @Override
                    public Object replaceHookedMethod(MethodHookParam param) {
                        if (EnterAwemeLocateBtn.this.isFeatureEnabled("__DY_EnterLocateBtn")) {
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
                        if (EnterAwemeLocateBtn.this.isFeatureEnabled("__DY_EnterLocateBtn")) {
                            // This runs after the hooked method has returned, so the field holds
                            // whatever that method left in it; a null field skips both calls
                            // below.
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
