package com.torvazo.tool.Hook.Code.SOUL;

import hook.framework.core.module.base.HookModule;
import app.chat.message.GameModeClickListener;

import android.app.AlertDialog;

import de.robv.android.xposed.XC_MethodReplacement;

public class GameNew extends HookModule {
    public static int selectedIndex;

    @Override
    public void hook(ClassLoader loader) {
        String chatClass = resolveName("Game");
        String chatMethod = resolveName("NewGameChat");
        hookMethod(true, chatClass, chatMethod, findHostClass("ImMessage"),new GameDiceHook(0, this));
        String groupClass = resolveName("GameGroup");
        String groupMethod = resolveName("NewGameGroup");
        if (HookModule.appCode < 22010504){
            hookMethod(true, groupClass, groupMethod, new Object[]{findHostClass("ImMessage"), boolean.class, boolean.class, boolean.class, int.class, Object.class,new GameDiceHook(1, this)});
        } else if (HookModule.appCode < 22041904) {
            hookMethod(true, groupClass, groupMethod, new Object[]{findHostClass("ImMessage"),findHostClass("GameGroupParam"), boolean.class, boolean.class, boolean.class, int.class, Object.class,new GameDiceHook(1, this)});
        } else {
            hookMethod(true, groupClass, groupMethod, new Object[]{findHostClass("ImMessage"),findHostClass("GameGroupParam"), boolean.class, boolean.class, boolean.class,findHostClass("ShareCallBack"), int.class, Object.class,new GameDiceHook(1, this)});
        }
    }

    public static class GameDiceHook extends XC_MethodReplacement {
        public final int messageKind;
        public final HookModule host;
        public GameDiceHook(int kind,HookModule host) {this.messageKind = kind;this.host = host;}
        @Override
        public Object replaceHookedMethod(MethodHookParam methodHookParam) {
            if (!host.isFeatureEnabled("__SOUL_GAMEDICE")) return invokeOriginal(methodHookParam);
            Object message;
            int type;
            if (messageKind == 0){
                message = host.callMethod(methodHookParam.args[0], resolveName("imMessageCall1"));
                type = getIntField(message, "msgType");
            }else {
                message = host.callMethod(methodHookParam.args[0], resolveName("getGroupMsgType"));
                type = getIntField(message, "type");
            }
            // 9/12 get rock-paper-scissors choices, 10/13 get dice choices
            if (type == 12 || type == 13 || type == 9 || type == 10) {
                Object dataMap;
                if (messageKind == 0)
                    dataMap = host.callMethod(message, resolveName("imMessageGetText"));
                else
                    dataMap = getObjectField(message,"dataMap");
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                builder.setTitle("游戏作弊");
                builder.setCancelable(true);
                String[] options;
                if (type == 12 || type == 9) {
                    options = new String[]{"石头", "剪刀", "布", "随机"};
                } else {
                    options = new String[]{"1", "2", "3", "4", "5", "6", "随机"};
                }
                builder.setItems(options, new GameModeClickListener(this,options,dataMap,message,methodHookParam)).create();
                builder.create().show();
                return null;
            }
            return invokeOriginal(methodHookParam);
        }
    }
}
