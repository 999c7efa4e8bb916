package app.ui.dialog;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.torvazo.tool.AppRun;

import app.ui.toast.util.device.AppRegistry;

/**
 * Gives each app name of a menu the app's logo.
 */
public class AppLogoIconCallback extends OnIconChangeCallBack {
    public AppLogoIconCallback(AppRun appRun, boolean tinted) {
        super(tinted);
    }

    @Override
    public int getIcon(BaseDialog dialog, int index, String menuText) {
        return AppRegistry.getLogoByName(menuText);
    }
}
