package app.chat.message;

import com.torvazo.tool.Hook.Code.SOUL.GameNew;

import android.content.DialogInterface;

import hook.framework.core.module.base.HookModule;

import de.robv.android.xposed.XC_MethodHook;

import java.util.Map;
import java.util.Random;

/**
 * Choice of the Soul game cheat dialog (GameNew): writes the chosen rock-paper-scissors hand or die
 * face into the game message's data and sends the message with the original method. The data key
 * comes from the name map ("GameValue").
 */
public final class GameModeClickListener implements DialogInterface.OnClickListener {
    public final GameNew.GameDiceHook hook;
    public final String[] options;
    public final Object dataMap;
    public final Object message;
    public final XC_MethodHook.MethodHookParam param;

    public GameModeClickListener(GameNew.GameDiceHook hook, String[] options, Object dataMap, Object message, XC_MethodHook.MethodHookParam param) {
        this.hook = hook;
        this.options = options;
        this.dataMap = dataMap;
        this.message = message;
        this.param = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 石头剪刀布: 布=1 剪刀=2 石头=3, 骰子: 点数; "随机" picks one of the other options
        boolean dice = options.length > 4;
        int value = "随机".equals(options[which]) ? new Random().nextInt(options.length - 1) : which;
        GameNew.selectedIndex = dice ? value + 1 : 3 - value;
        String key = HookModule.resolveName("GameValue");
        if (key != null && dataMap instanceof Map) {
            ((Map<String, Object>) dataMap).put(key, String.valueOf(GameNew.selectedIndex));
        }
        HookModule.invokeOriginal(param);
    }
}
