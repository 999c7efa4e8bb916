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
                String stringPref = getStringPref("__SOUL_Grouphouzui", "");
                if (getIntField(methodHookParam.args[0], "type") != 1) {
                    return;
                }
                if (isFeatureEnabled("__SOUL_NoticeSend")) {
                    setIntField(methodHookParam.args[0], "type", 12);
                }
                HashMap hashMap = (HashMap) getObjectField(methodHookParam.args[0], "dataMap");
                // Only messages whose dataMap holds nothing but group info are changed
                boolean hasOtherKeys = false;
                if (hashMap != null) {
                    Iterator keys = hashMap.keySet().iterator();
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
                    if (!TextUtils.isEmpty(stringPref)) {
                        String removeEmoji = CommonUtils.replaceTimePlaceholder(stringPref);
                        String stringField = getStringField(methodHookParam.args[0], "text");
                        setStringField(methodHookParam.args[0], "text", stringField + "\n" + removeEmoji);
                    }
                    if (isFeatureEnabled("__SOUL_GroupColor")) {
                        Object staticObject = invokeStatic(findHostClass("getMyInfo"), resolveName("getMyInfoMethod"));
                        String userId = (String) invokeStatic(findHostClass("getMyInfo"), resolveName("Decryption"), getStringField(staticObject, "userIdEcpt"));

                        String string = getStringField(methodHookParam.args[0], "text");
                        SoulAt soulAt = new SoulAt();
                        soulAt.setAtName(string);
                        soulAt.setBegin(0);
                        soulAt.setEnd(string.length());

                        soulAt.setSignature(string);
                        soulAt.setUserId(Integer.parseInt(userId));
                        soulAt.setUserIdEcpt((String) getStringField(staticObject, "userIdEcpt"));

                        ArrayList arrayList = new ArrayList();
                        arrayList.add(soulAt);
                        String json = new Gson().toJson(arrayList);
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("atUserList", json);
                        setObjectField(methodHookParam.args[0], "dataMap", hashMap2);
                    }
                }
            }
        });
    }
}
