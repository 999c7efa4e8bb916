/*
 * Gives each menu row the logo that AppRegistry has for the string at the same index in items. The
 * view passed to the constructor is not kept.
 */
package app.comment.ui;

import app.ui.toast.util.device.AppRegistry;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.torvazo.tool.view.ViewUserInfoNew;

import java.util.List;

public class ExchangeMenuIconCallback extends OnIconChangeCallBack {
    public final List items;

    public ExchangeMenuIconCallback(ViewUserInfoNew view, boolean autoTintIcon, List items) {
        super(autoTintIcon);
        this.items = items;
    }

    @Override
    public int getIcon(BaseDialog baseDialog, int index, String menuText) {
        return AppRegistry.getLogoByName((String) items.get(index));
    }
}
