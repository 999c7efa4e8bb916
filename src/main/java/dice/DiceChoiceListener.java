package dice;

import app.util.text.format.TextFormatUtils;
import hook.framework.core.module.base.HookModule;

import android.content.DialogInterface;

import com.torvazo.tool.Hook.Code.MOMO.DiceGame;

import de.robv.android.xposed.XC_MethodHook;

import java.util.Random;
import java.util.concurrent.BlockingQueue;

/**
 * 骰子选择监听器
 * 用于处理骰子/石头剪刀布的选择
 */
public final class DiceChoiceListener implements DialogInterface.OnClickListener {
    public final String[] options;
    public final boolean useSixFaces;
    public final XC_MethodHook.MethodHookParam param;

    /**
     * 构造函数
     * @param options 选项数组
     * @param useSixFaces 是否使用6面骰子
     * @param param Hook参数
     */
    public DiceChoiceListener(String[] options, boolean useSixFaces, XC_MethodHook.MethodHookParam param) {
        this.options = options;
        this.useSixFaces = useSixFaces;
        this.param = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String selectedOption = options[which];
        int result;

        switch (selectedOption) {
            case "1":
            case "布":
                result = 1;
                break;
            case "2":
            case "剪刀":
                result = 2;
                break;
            case "3":
            case "石头":
                result = 3;
                break;
            case "4":
                result = 4;
                break;
            case "5":
                result = 5;
                break;
            case "6":
                result = 6;
                break;
            default:
                Random random = new Random();
                if (useSixFaces) {
                    result = random.nextInt(6) + 1;
                } else {
                    result = random.nextInt(3) + 1;
                }
                break;
        }

        DiceGame.imageChoice = result;
        // 宿主对象中名为 "a" 的字段是消息发送队列
        BlockingQueue queue = (BlockingQueue)HookModule.getObjectField(param.thisObject, "a");

        String content;
        if (useSixFaces) {
            content = TextFormatUtils.newBuilder("[|et|l=custom|n=dice01_")
                .append(DiceGame.imageChoice)
                .append(".png|s=140x140|goto=|e=dice01.gif]")
                .toString();
        } else {
            content = TextFormatUtils.newBuilder("[|et|l=custom|n=caiquan_")
                .append(DiceGame.imageChoice)
                .append(".png|s=140x140|goto=|e=caiquan.gif]")
                .toString();
        }

        HookModule.setObjectField(param.args[0], "content", content);
        try {
            queue.put(param.args[0]);
            HookModule.setObjectField(param.thisObject, "a", queue);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
