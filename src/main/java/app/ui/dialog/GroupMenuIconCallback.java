/*
 * Supplies icons for BottomMenu rows by position alone: rows 0 and 1 each get a fixed int
 * constant, and every other row gets 0.
 */
package app.ui.dialog;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.torvazo.tool.AppRun;

/**
 * 底部菜单图标回调类（继承OnIconChangeCallBack）。
 * <p>功能：为底部弹窗菜单的前两项设置图标。</p>
 */
public class GroupMenuIconCallback extends OnIconChangeCallBack {
    public GroupMenuIconCallback(AppRun appRun, boolean tinted) {
        super(tinted);
    }

    @Override
    public int getIcon(BaseDialog baseDialog, int index, String menuText) {
        BottomMenu dialog = (BottomMenu) baseDialog;
        
        // The menuText is ignored, so if the menu is reordered, the icons stay with positions 0
        // and 1.
        switch (index) {
            case 0:
                return -1744305893;
            case 1:
                return -1744305954;
            default:
                return 0;
        }
    }
}
