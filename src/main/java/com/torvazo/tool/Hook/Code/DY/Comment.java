/*
 * Rewrites outgoing comments just before the host's comment API method runs. It appends a saved
 * signature to the text. When a color option is on and the comment has no mentions or topics, it
 * also adds one text-extra entry. Host class, method and field names come from resolveName and
 * findHostClass. Nothing is hooked when the host version code is below 210601.
 */
package com.torvazo.tool.Hook.Code.DY;

import app.ui.toast.util.device.CommonUtils;
import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

import java.util.List;

public class Comment extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {
        if (HookModule.appCode < 210601) return;

        hookMethod(true, HookModule.resolveName("CommentApi"), HookModule.resolveName("CommentApiMethod"), HookModule.findHostClass("CommentApiParam"), int.class, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                super.beforeHookedMethod(param);
                List textExtras = (List) HookModule.getObjectField(param.args[0], HookModule.resolveName("CommentFiledJson"));
                String text = HookModule.getStringField(param.args[0], HookModule.resolveName("CommentFiledText"));

                // Both the extras list and non-empty text are needed; otherwise the comment passes
                // through unchanged and no entry is added.
                if (textExtras != null && !CommonUtils.isEmpty(text)) {
                    String signature = getStringPref("__DY_CommentText", "");
                    if (!CommonUtils.isEmpty(signature)) {
                        // The signature goes on its own line, so text "hi" with signature "sig"
                        // becomes "hi\nsig".
                        text = text + "\n" + signature;
                        HookModule.setStringField(param.args[0], HookModule.resolveName("CommentFiledText"), text);
                    }

                    /*如果@或话题数量不为0或未设置变色功能，则忽略以下操作*/
                    if (textExtras.size() != 0 || !(isFeatureEnabled("__DY_CommentColor") || isFeatureEnabled("__DY_CommentColor1"))) {
                        return;
                    }

                    Object mentionText = newInstance(HookModule.findHostClass("TextExtraStruct"));
                    // The end is taken from the text after the signature was appended, so the
                    // entry reaches the end of the final text; start is not set here.
                    HookModule.setIntField(mentionText, "end", text.length());
                    String userId;
                    // __DY_CommentColor wins when both options are on and gives type 0; otherwise
                    // __DY_CommentColor1 must be on, giving type 65282.
                    if (isFeatureEnabled("__DY_CommentColor")) {
                        HookModule.setIntField(mentionText, "type", 0);
                    } else {
                        HookModule.setIntField(mentionText, "type", 65282);
                    }
                    // 当前用户
                    Object userService = getStaticField(HookModule.findHostClass("AccountProxyService"), "userService");
                    if (userService != null) {
                        userId = (String) callMethod(userService, "getCurUserId");
                    } else {
                        // This fixed id is used only when the account service field is null.
                        userId = "1800000000";
                    }
                    // The same id fills both mSecUid and userId.
                    HookModule.setStringField(mentionText, "mSecUid", userId +"");
                    HookModule.setStringField(mentionText, "userId", userId +"");
                    HookModule.setStringField(mentionText, "mentionMethod", "button");
                    HookModule.setBooleanField(mentionText, "isClickable", true);

                    HookModule.setIntField(mentionText, "userFollowStatus", 1);
                    textExtras.add(mentionText);
                    // The list with the new entry is written back into the request object.
                    HookModule.setObjectField(param.args[0], HookModule.resolveName("CommentFiledJson"), textExtras);
                }
            }
        });
    }
}
