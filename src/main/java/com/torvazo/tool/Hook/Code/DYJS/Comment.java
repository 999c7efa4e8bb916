package com.torvazo.tool.Hook.Code.DYJS;

import app.ui.toast.util.device.CommonUtils;
import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

import java.util.List;

public class Comment extends HookModule {
    @Override
    public void initHooks(ClassLoader classLoader) {
        if (HookModule.appCode >= 210400) {
            hookMethod(true ,  HookModule.resolveName("CommentApi"),  HookModule.resolveName("CommentApiMethod") ,  HookModule.findHostClass("CommentApiParam") , int.class , new XC_MethodHook() {
                @Override
                public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                    super.beforeHookedMethod(param);
                    List textExtras = (List) HookModule.getObjectField(param.args[0], HookModule.resolveName("CommentFiledJson"));
                    String text = HookModule.getStringField(param.args[0], HookModule.resolveName("CommentFiledText"));
                    if (textExtras != null && !CommonUtils.isEmpty(text)) {
                        String signature = getStringPref("__DYJS_CommentText", "");
                        if (!CommonUtils.isEmpty(signature)) {
                            text = text + "\n" + signature;
                            HookModule.setStringField(param.args[0], HookModule.resolveName("CommentFiledText"), text);
                        }
                        if (textExtras.size() == 0 && (isFeatureEnabled("__DYJS_CommentColor") || isFeatureEnabled("__DYJS_CommentColor1"))) {
                            Object extra = newInstance(HookModule.findHostClass("TextExtraStruct"));
                            HookModule.setIntField(extra, "end", text.length());
                            if (isFeatureEnabled("__DYJS_CommentColor")) {
                                HookModule.setIntField(extra, "type", 0);
                            } else {
                                HookModule.setIntField(extra, "type", 65282);
                            }
                            Object userService = getStaticField( HookModule.findHostClass("AccountProxyService"), "userService");
                            String userId = userService != null? (String) callMethod( userService, "getCurUserId") : "1800000000";
                            HookModule.setStringField(extra, "mSecUid", String.valueOf(userId));
                            HookModule.setStringField(extra, "userId", String.valueOf(userId));
                            HookModule.setStringField(extra, "mentionMethod", "button");
                            HookModule.setBooleanField(extra, "isClickable", true);
                            HookModule.setIntField(extra, "userFollowStatus", 1);
                            textExtras.add(extra);
                            HookModule.setObjectField(param.args[0], HookModule.resolveName("CommentFiledJson"), textExtras);
                        }
                    }
                }
            });
        }
    }
}
