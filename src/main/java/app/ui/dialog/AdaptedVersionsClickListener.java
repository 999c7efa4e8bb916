/*
 * Shows a bottom menu listing the app names from AppRegistry when clicked, or a failure toast if
 * AppRun's adapted app data is not loaded. Each row's icon comes from an AppLogoIconCallback, and
 * item clicks go to a VersionDialogListener, both bound to the same module.
 */
package app.ui.dialog;

import app.ui.toast.util.device.AppRegistry;
import app.ui.toast.util.device.ToastHelper;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.torvazo.tool.AppRun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class AdaptedVersionsClickListener implements View.OnClickListener {
    public final AppRun module;

    public AdaptedVersionsClickListener(AppRun module) {
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        // Throws a NullPointerException at once if the listener was built without a module.
        Objects.requireNonNull(module);
        if (AppRun.appBeans == null) {
            ToastHelper.show("适配数据获取失败");
            return;
        }
        
        // Wraps the array in a new ArrayList, so the menu gets its own list rather than a
        // fixed-size view backed by appNames.
        List<CharSequence> appList = new ArrayList<>(Arrays.asList(AppRegistry.appNames));
        BottomMenu.show(appList)
            .setOnIconChangeCallBack(new AppLogoIconCallback(module, false))
            .setOnMenuItemClickListener(new VersionDialogListener(module));
    }
}
