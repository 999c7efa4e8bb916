package com.torvazo.tool.Hook.Code.MOMO;

import hook.framework.core.module.base.HookModule;

import android.app.AlertDialog;

import de.robv.android.xposed.XC_MethodReplacement;
import dice.DiceChoiceListener;

/**
 * Momo: sending a dice (switch MoMo_Key_Game1) or rock-paper-scissors (MoMo_Key_Game2) message
 * first asks which face to show; DiceChoiceListener puts it into the message and queues it. The
 * host's send method is "MomoSend"/"MomoSendMethod" with the message class "MomoMessage", whose
 * field "content" holds the emoticon.
 */
public class DiceGame extends HookModule {
    public static int imageChoice;

    @Override
    public void hook(ClassLoader classLoader) {
        hookMethod(true, resolveName("MomoSend"), resolveName("MomoSendMethod"), findHostClass("MomoMessage"), new XC_MethodReplacement() {
            @Override
            protected Object replaceHookedMethod(MethodHookParam param) {
                String content = getStringField(param.args[0], "content");
                boolean dice = content != null && content.contains("dice01") && isFeatureEnabled("MoMo_Key_Game1");
                boolean hand = content != null && content.contains("caiquan") && isFeatureEnabled("MoMo_Key_Game2");
                if (!dice && !hand) {
                    return invokeOriginal(param);
                }
                String[] options = dice ? new String[]{"1", "2", "3", "4", "5", "6", "随机"} : new String[]{"石头", "剪刀", "布", "随机"};
                AlertDialog.Builder builder = new AlertDialog.Builder(appContext, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                builder.setTitle("游戏作弊");
                builder.setCancelable(true);
                builder.setItems(options, new DiceChoiceListener(options, dice, param));
                builder.create().show();
                return null;
            }
        });
    }
}
