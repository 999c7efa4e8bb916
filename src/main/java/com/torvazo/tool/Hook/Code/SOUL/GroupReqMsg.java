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

                        // GroupId 群聊ID
                        String GroupId = (String) getStringField(callMethod(recalledMsg, resolveName("getGroupMsgType")), "groupId");
                        String text = "(" + from + ")撤回了一条消息" + "[NE+已阻止]";

                        Object Groupnews = invokeStatic(findHostClass("getMyInfo"), resolveName("getMyInfoMethod"));
                        if (Groupnews != null) {
                            // 发布消息
                            Object news = newInstance(findHostClass("GroupnewInstance"));
                            setIntField(news, "type", 1028);
                            // 持久化
                            setBooleanField(news, "saveDb", false);
                            setObjectField(news, "groupId", GroupId);
                            setObjectField(news, "text", text);
                            final Object ImMessage = invokeStatic(findHostClass("ImMessage"), resolveName("imMessageInstanceGroup"), news, GroupId);

                            Message.sendImMessage(GroupReqMsg.this, ImMessage);

                            Object UpdateGroupMsgInstance2 = newInstance(findHostClass("UpdateGroupMsg"));
                            callMethod(UpdateGroupMsgInstance2, resolveName("UpdateGroupMsgCall2"), ImMessage);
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

                    String to = (String) getStringField(methodHookParam.args[0], "to");
                    Object intance = invokeStatic(findHostClass("getMsgIdToImMessage"), resolveName("getMsgIdToImMessageCall1"));
                    Object Message2 = callMethod(intance, resolveName("getMsgIdToImMessageCall2"));
                    Object MsgId2 = callMethod(Message2, resolveName("getMsgIdToImMessageCall3"), to, 1);

                    Map<String,Object> attributes = (Map<String,Object>) getObjectField(callMethod(methodHookParam.args[0], resolveName("getGroupMsgType")), "dataMap");
                    String MsgId = (String) attributes.get("msgId");

                    // the original message that was recalled
                    Object objectField = callMethod(MsgId2, resolveName("getMsgIdToImMessageCall4"), MsgId);
                    if (objectField == null) {
                        return;
                    }

                    // 撤回了消息
                    attributes.put("recallType", 2);
                    setObjectField(callMethod(methodHookParam.args[0], resolveName("getGroupMsgType")), "dataMap", attributes);

                    int type = getIntField(callMethod(objectField, resolveName("getGroupMsgType")), "type");
                    String groupId = (String) getStringField(callMethod(methodHookParam.args[0], resolveName("getGroupMsgType")), "groupId");
                    Object userMap = getObjectField(callMethod(objectField, resolveName("getGroupMsgType")), "userInfoMap");
                    String from = (String) callMethod(userMap, "get", "signature");
                    // offset marks the replayed message so GroupMsgRep restores its type
                    setIntField(callMethod(objectField, resolveName("getGroupMsgType")), "type", type + 10000000);
                    if (isFeatureEnabled("__SOUL_GroupReqMsgTip")) {
                        // GroupId 群聊ID
                        String text = "'" + from + "'" + "撤回了一条消息,开始复述内容";
                        Object Groupnews = invokeStatic(findHostClass("getMyInfo"), resolveName("getMyInfoMethod"));
                        if (Groupnews != null) {
                            // 发布消息
                            Object news = newInstance(findHostClass("GroupnewInstance"));
                            setIntField(news, "type", 100001);
                            // 持久化
                            setBooleanField(news, "saveDb", true);
                            setObjectField(news, "groupId", groupId);
                            setObjectField(news, "text", text);

                            Object ImMessage = invokeStatic(findHostClass("ImMessage"), resolveName("imMessageInstanceGroup"), news, groupId);
                            setIntField(ImMessage, "msgStatus", 2);

                            Message.sendImMessage(GroupReqMsg.this, ImMessage);
                            Object UpdateGroupMsgInstance2 = newInstance(findHostClass("UpdateGroupMsg"));
                            callMethod(UpdateGroupMsgInstance2, resolveName("UpdateGroupMsgCall2"), ImMessage);
                        }
                    }
                    Object userInfo = invokeStatic(findHostClass("getMyInfo"), resolveName("getMyInfoMethod"));
                    if (userInfo != null) {
                        // GroupId 群聊ID
                        Object ImMessage = invokeStatic(findHostClass("ImMessage"), resolveName("imMessageInstanceGroup"), callMethod(objectField, resolveName("getGroupMsgType")), groupId);
                        Message.sendImMessage(GroupReqMsg.this, ImMessage);
                        Object UpdateGroupMsgInstance2 = newInstance(findHostClass("UpdateGroupMsg"));
                        callMethod(UpdateGroupMsgInstance2, resolveName("UpdateGroupMsgCall2"), ImMessage);
                    }
                }
            });
        }
    }
}
