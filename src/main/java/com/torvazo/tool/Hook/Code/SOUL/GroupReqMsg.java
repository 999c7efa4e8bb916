package com.torvazo.tool.Hook.Code.SOUL;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XC_MethodReplacement;

import java.util.Map;

public class GroupReqMsg extends HookModule {
    @Override
    public void initHooks(final ClassLoader classLoader) {
        if (isFeatureEnabled("__SOUL_RecallMsgGroup")) {
            hookMethod(true, resolveName("GroupReqMsg"), resolveName("GroupReqMsgMethod"), findHostClass("ImMessage"), new XC_MethodReplacement() {
                @Override
                public Object replaceHookedMethod(MethodHookParam methodHookParam) throws Throwable {
                    Object msgType = callMethod(methodHookParam.args[0], resolveName("getGroupMsgType"));
                    Object firstArg = methodHookParam.args[0];
                    // type 1008 is a recall notice: block it and post a tip instead
                    if (getIntField(msgType, "type") == 1008) {
                        Object msgTypeToUpdate = callMethod(firstArg, resolveName("getGroupMsgType"));
                        setIntField(msgTypeToUpdate, "type", 100001);

                        Object recalledMsg = methodHookParam.args[0];

                        // 取到用户信息
                        Object userMap = getObjectField(callMethod(recalledMsg, resolveName("getGroupMsgType")), "userInfoMap");
                        // 取出用户名
                        String from = (String) callMethod(userMap, "get", "signature");

                        // groupId 群聊ID
                        String groupId = getStringField(callMethod(recalledMsg, resolveName("getGroupMsgType")), "groupId");
                        String text = "(" + from + ")撤回了一条消息" + "[NE+已阻止]";

                        Object myInfo = invokeStatic(findHostClass("getMyInfo"), resolveName("getMyInfoMethod"));
                        if (myInfo != null) {
                            // 发布消息
                            Object news = newInstance(findHostClass("GroupnewInstance"));
                            setIntField(news, "type", 1028);
                            // 持久化
                            setBooleanField(news, "saveDb", false);
                            setObjectField(news, "groupId", groupId);
                            setObjectField(news, "text", text);
                            final Object imMessage = invokeStatic(findHostClass("ImMessage"), resolveName("imMessageInstanceGroup"), news, groupId);

                            ImMessageSender.sendImMessage(GroupReqMsg.this, imMessage);

                            Object updateGroupMsg = newInstance(findHostClass("UpdateGroupMsg"));
                            callMethod(updateGroupMsg, resolveName("UpdateGroupMsgCall2"), imMessage);
                        }
                        return null;
                    }
                    return invokeOriginal(methodHookParam);
                }
            });
        } else {
            hookMethod(true, resolveName("GroupReqMsg"), resolveName("GroupReqMsgMethod"), findHostClass("ImMessage"), new XC_MethodHook() {
                @Override
                public void beforeHookedMethod(MethodHookParam methodHookParam) throws Throwable {
                    super.beforeHookedMethod(methodHookParam);
                    if (!isFeatureEnabled("__SOUL_GroupReqMsg") || getIntField(callMethod(methodHookParam.args[0], resolveName("getGroupMsgType")), "type") != 1008) {
                        return;
                    }

                    String to = getStringField(methodHookParam.args[0], "to");
                    Object instance = invokeStatic(findHostClass("getMsgIdToImMessage"), resolveName("getMsgIdToImMessageCall1"));
                    Object service = callMethod(instance, resolveName("getMsgIdToImMessageCall2"));
                    Object conversation = callMethod(service, resolveName("getMsgIdToImMessageCall3"), to, 1);

                    Map<String,Object> attributes = (Map<String,Object>) getObjectField(callMethod(methodHookParam.args[0], resolveName("getGroupMsgType")), "dataMap");
                    String msgId = (String) attributes.get("msgId");

                    // the original message that was recalled
                    Object recalledMsg = callMethod(conversation, resolveName("getMsgIdToImMessageCall4"), msgId);
                    if (recalledMsg == null) {
                        return;
                    }

                    // 撤回了消息
                    attributes.put("recallType", 2);
                    setObjectField(callMethod(methodHookParam.args[0], resolveName("getGroupMsgType")), "dataMap", attributes);

                    int type = getIntField(callMethod(recalledMsg, resolveName("getGroupMsgType")), "type");
                    String groupId = getStringField(callMethod(methodHookParam.args[0], resolveName("getGroupMsgType")), "groupId");
                    Object userMap = getObjectField(callMethod(recalledMsg, resolveName("getGroupMsgType")), "userInfoMap");
                    String from = (String) callMethod(userMap, "get", "signature");
                    // offset marks the replayed message so GroupMsgRep restores its type
                    setIntField(callMethod(recalledMsg, resolveName("getGroupMsgType")), "type", type + 10000000);
                    if (isFeatureEnabled("__SOUL_GroupReqMsgTip")) {
                        // groupId 群聊ID
                        String text = "'" + from + "'" + "撤回了一条消息,开始复述内容";
                        Object myInfo = invokeStatic(findHostClass("getMyInfo"), resolveName("getMyInfoMethod"));
                        if (myInfo != null) {
                            // 发布消息
                            Object news = newInstance(findHostClass("GroupnewInstance"));
                            setIntField(news, "type", 100001);
                            // 持久化
                            setBooleanField(news, "saveDb", true);
                            setObjectField(news, "groupId", groupId);
                            setObjectField(news, "text", text);

                            Object imMessage = invokeStatic(findHostClass("ImMessage"), resolveName("imMessageInstanceGroup"), news, groupId);
                            setIntField(imMessage, "msgStatus", 2);

                            ImMessageSender.sendImMessage(GroupReqMsg.this, imMessage);
                            Object updateGroupMsg = newInstance(findHostClass("UpdateGroupMsg"));
                            callMethod(updateGroupMsg, resolveName("UpdateGroupMsgCall2"), imMessage);
                        }
                    }
                    Object userInfo = invokeStatic(findHostClass("getMyInfo"), resolveName("getMyInfoMethod"));
                    if (userInfo != null) {
                        // groupId 群聊ID
                        Object imMessage = invokeStatic(findHostClass("ImMessage"), resolveName("imMessageInstanceGroup"), callMethod(recalledMsg, resolveName("getGroupMsgType")), groupId);
                        ImMessageSender.sendImMessage(GroupReqMsg.this, imMessage);
                        Object updateGroupMsg = newInstance(findHostClass("UpdateGroupMsg"));
                        callMethod(updateGroupMsg, resolveName("UpdateGroupMsgCall2"), imMessage);
                    }
                }
            });
        }
    }
}
