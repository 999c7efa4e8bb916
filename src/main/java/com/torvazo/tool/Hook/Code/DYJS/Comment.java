package com.torvazo.tool.Hook.Code.DYJS;

import app.ui.toast.util.device.CommonUtils;
import app.hook.download.DownloadHookBase;
import app.module.hook.core.base.BaseHook;
import app.util.text.format.TextFormatUtils;

import de.robv.android.xposed.XC_MethodHook;

import java.util.List;

public class Comment extends DownloadHookBase {
    @Override
    public void initHooks(ClassLoader classLoader) {
        if (BaseHook.appVersionCode >= 210400) {
            hookMethod(true ,  BaseHook.resolveName("CommentApi"),  BaseHook.resolveName("CommentApiMethod") ,  BaseHook.resolveClass("CommentApiParam") , int.class , new XC_MethodHook() {
                @Override
                public void beforeHookedMethod(MethodHookParam param) throws Throwable {
                    super.beforeHookedMethod(param);
                    List mTextExtraJson = (List) BaseHook.getField(param.args[0], BaseHook.resolveName("CommentFiledJson"));
                    String commentText = BaseHook.getStringField(param.args[0], BaseHook.resolveName("CommentFiledText"));
                    if (mTextExtraJson != null && !CommonUtils.isBlank(commentText)) {
                        String configText = getStringPref("__DYJS_CommentText", "");
                        if (!CommonUtils.isBlank(configText)) {
                            commentText = TextFormatUtils.join(commentText, "\n", configText);
                            BaseHook.setStringField(param.args[0], BaseHook.resolveName("CommentFiledText"), commentText);
                        }
                        if (mTextExtraJson.size() == 0 && (isFeatureEnabled("__DYJS_CommentColor") || isFeatureEnabled("__DYJS_CommentColor1"))) {
                            Object extra = newInstance(BaseHook.resolveClass("TextExtraStruct"));
                            BaseHook.setIntField(extra, "end", commentText.length());
                            if (isFeatureEnabled("__DYJS_CommentColor")) {
                                BaseHook.setIntField(extra, "type", 0);
                            } else {
                                BaseHook.setIntField(extra, "type", 65282);
                            }
                            Object partUserService = getStaticField( BaseHook.resolveClass("AccountProxyService"), "userService");
                            String currentUsrId = partUserService != null? (String) callMethod( partUserService, "getCurUserId") : "1800000000";
                            BaseHook.setStringField(extra, "mSecUid", String.valueOf(currentUsrId));
                            BaseHook.setStringField(extra, "userId", String.valueOf(currentUsrId));
                            BaseHook.setStringField(extra, "mentionMethod", "button");
                            BaseHook.setBooleanField(extra, "isClickable", true);
                            BaseHook.setIntField(extra, "userFollowStatus", 1);
                            mTextExtraJson.add(extra);
                            BaseHook.setObjectField(param.args[0], BaseHook.resolveName("CommentFiledJson"), mTextExtraJson);
                        }
                    }
                }
            });
        }
    }
}
