package com.torvazo.tool.Hook.Code.SOUL;

import hook.framework.core.module.base.HookModule;
import app.ui.toast.util.device.CommonUtils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torvazo.tool.common.Json.SoulAt;

import de.robv.android.xposed.XC_MethodHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class GroupMsgRep extends HookModule {
    @Override
    public void initHooks(final ClassLoader classLoader) {
        hookMethod(true, resolveName("ImMessage"), resolveName("imMessageInstanceGroup"), findHostClass("GroupnewInstance"), String.class, new XC_MethodHook() {
            @Override
            public void beforeHookedMethod(MethodHookParam methodHookParam) throws Throwable {
                super.beforeHookedMethod(methodHookParam);
                int type = getIntField(methodHookParam.args[0], "type");
                // GroupReqMsg adds this offset to a replayed recalled message: restore its real type and leave it alone
                if (type > 10000000) {
                    setIntField(methodHookParam.args[0], "type", type - 10000000);
                    return;
                }
                String suffix = getStringPref("__SOUL_Grouphouzui", "");
                if (getIntField(methodHookParam.args[0], "type") != 1) {
                    return;
                }
                if (isFeatureEnabled("__SOUL_NoticeSend")) {
                    setIntField(methodHookParam.args[0], "type", 12);
                }
                HashMap dataMap = (HashMap) getObjectField(methodHookParam.args[0], "dataMap");
                // Only messages whose dataMap holds nothing but group info are changed
                boolean hasOtherKeys = false;
                if (dataMap != null) {
                    Iterator keys = dataMap.keySet().iterator();
                    while (true) {
                        if (keys.hasNext()) {
                            String key = (String) keys.next();
                            if (!key.equals("groupName") && !key.equals("groupUrl")) {
                                hasOtherKeys = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (!hasOtherKeys) {
                    if (!TextUtils.isEmpty(suffix)) {
                        String suffixText = CommonUtils.replaceTimePlaceholder(suffix);
                        String text = getStringField(methodHookParam.args[0], "text");
                        setStringField(methodHookParam.args[0], "text", text + "\n" + suffixText);
                    }
                    if (isFeatureEnabled("__SOUL_GroupColor")) {
                        Object myInfo = invokeStatic(findHostClass("getMyInfo"), resolveName("getMyInfoMethod"));
                        String userId = (String) invokeStatic(findHostClass("getMyInfo"), resolveName("Decryption"), getStringField(myInfo, "userIdEcpt"));

                        String text = getStringField(methodHookParam.args[0], "text");
                        SoulAt soulAt = new SoulAt();
                        soulAt.setAtName(text);
                        soulAt.setBegin(0);
                        soulAt.setEnd(text.length());

                        soulAt.setSignature(text);
                        soulAt.setUserId(Integer.parseInt(userId));
                        soulAt.setUserIdEcpt(getStringField(myInfo, "userIdEcpt"));

                        ArrayList atList = new ArrayList();
                        atList.add(soulAt);
                        String json = new Gson().toJson(atList);
                        HashMap atData = new HashMap();
                        atData.put("atUserList", json);
                        setObjectField(methodHookParam.args[0], "dataMap", atData);
                    }
                }
            }
        });
    }
}
