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
                    List mTextExtraJson = (List) HookModule.getObjectField(param.args[0], HookModule.resolveName("CommentFiledJson"));
                    String commentText = HookModule.getStringField(param.args[0], HookModule.resolveName("CommentFiledText"));
                    if (mTextExtraJson != null && !CommonUtils.isEmpty(commentText)) {
                        String configText = getStringPref("__DYJS_CommentText", "");
                        if (!CommonUtils.isEmpty(configText)) {
                            commentText = commentText + "\n" + configText;
                            HookModule.setStringField(param.args[0], HookModule.resolveName("CommentFiledText"), commentText);
                        }
                        if (mTextExtraJson.size() == 0 && (isFeatureEnabled("__DYJS_CommentColor") || isFeatureEnabled("__DYJS_CommentColor1"))) {
                            Object extra = newInstance(HookModule.findHostClass("TextExtraStruct"));
                            HookModule.setIntField(extra, "end", commentText.length());
                            if (isFeatureEnabled("__DYJS_CommentColor")) {
                                HookModule.setIntField(extra, "type", 0);
                            } else {
                                HookModule.setIntField(extra, "type", 65282);
                            }
                            Object partUserService = getStaticField( HookModule.findHostClass("AccountProxyService"), "userService");
                            String currentUsrId = partUserService != null? (String) callMethod( partUserService, "getCurUserId") : "1800000000";
                            HookModule.setStringField(extra, "mSecUid", String.valueOf(currentUsrId));
                            HookModule.setStringField(extra, "userId", String.valueOf(currentUsrId));
                            HookModule.setStringField(extra, "mentionMethod", "button");
                            HookModule.setBooleanField(extra, "isClickable", true);
                            HookModule.setIntField(extra, "userFollowStatus", 1);
                            mTextExtraJson.add(extra);
                            HookModule.setObjectField(param.args[0], HookModule.resolveName("CommentFiledJson"), mTextExtraJson);
                        }
                    }
                }
            });
        }
    }
}
