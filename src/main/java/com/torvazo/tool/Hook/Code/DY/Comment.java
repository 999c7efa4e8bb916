package com.torvazo.tool.Hook.Code.DY;

import app.ui.toast.util.device.CommonUtils;
import app.hook.download.DownloadHookBase;
import app.hook.core.base.download.BytePayload;
import app.util.text.format.TextFormatUtils;

import de.robv.android.xposed.XC_MethodHook;

import java.util.List;

public class Comment extends DownloadHookBase {

    @Override
    public void hook(ClassLoader classLoader) {
        if (BytePayload.appCode < 210601) return;

        hookMethod(true, BytePayload.getName("CommentApi"), BytePayload.getName("CommentApiMethod"), BytePayload.findClass("CommentApiParam"), int.class, new XC_MethodHook() {
            @Override
            protected void beforeHookedMethod(MethodHookParam param) {
                super.beforeHookedMethod(param);
                List textExtras = (List) BytePayload.getObjectField(param.args[0], BytePayload.getName("CommentFiledJson"));
                String text = BytePayload.getStringField(param.args[0], BytePayload.getName("CommentFiledText"));

                if (textExtras != null && !CommonUtils.isEmpty(text)) {
                    String signature = getStringSetting("__DY_CommentText", "");
                    if (!CommonUtils.isEmpty(signature)) {
                        text = TextFormatUtils.join(text, "\n", signature);
                        BytePayload.setStringField(param.args[0], BytePayload.getName("CommentFiledText"), text);
                    }

                    /*如果@或话题数量不为0或未设置变色功能，则忽略以下操作*/
                    if (textExtras.size() != 0 || !(isFeatureEnabled("__DY_CommentColor") || isFeatureEnabled("__DY_CommentColor1"))) {
                        return;
                    }

                    Object mentionText = newInstance(BytePayload.findClass("TextExtraStruct"));
                    BytePayload.setIntField(mentionText, "end", text.length());
                    String userId;
                    if (isFeatureEnabled("__DY_CommentColor")) {
                        BytePayload.setIntField(mentionText, "type", 0);
                    } else {
                        BytePayload.setIntField(mentionText, "type", 65282);
                    }
                    // 当前用户
                    Object userService = getStaticField(BytePayload.findClass("AccountProxyService"), "userService");
                    if (userService != null) {
                        userId = (String) callMethod(userService, "getCurUserId");
                    } else {
                        userId = "1800000000";
                    }
                    BytePayload.setStringField(mentionText, "mSecUid", userId +"");
                    BytePayload.setStringField(mentionText, "userId", userId +"");
                    BytePayload.setStringField(mentionText, "mentionMethod", "button");
                    BytePayload.setBooleanField(mentionText, "isClickable", true);

                    BytePayload.setIntField(mentionText, "userFollowStatus", 1);
                    textExtras.add(mentionText);
                    BytePayload.setObjectField(param.args[0], BytePayload.getName("CommentFiledJson"), textExtras);
                }
            }
        });
    }
}
