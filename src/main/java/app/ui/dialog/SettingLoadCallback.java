package app.ui.dialog;

import com.torvazo.tool.ModuleUI;
import com.torvazo.tool.common.Json.SettingJson;

import core.lib.http.error.RequestException;
import core.lib.widget.dialog.progress.loading.LoadingDialog;
import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;

import java.util.Objects;

/**
 * 设置JSON加载回调类
 * 负责处理设置信息的请求结果
 */
public class SettingLoadCallback extends ErrorLoggingObserver<SettingJson> {
    public final LoadingDialog dialog;
    
    public SettingLoadCallback(ModuleUI moduleUi, LoadingDialog dialog) {
        this.dialog = dialog;
    }
    
    /**
     * Stores the settings in the static field before the bottom menu is shown. The loading dialog
     * is closed last.
     */
    @Override
    public void onSuccess(SettingJson data) {
        ModuleUI.settingJson = data;
        ModuleUI.showBottomMenu();
        dialog.dismiss();
    }
    
    /**
     * requireNonNull throws when the error has no message, after the dialog has already been
     * dismissed.
     */
    @Override
    public void onFailure(RequestException e) {
        super.onFailure(e);
        dialog.dismiss();
        ToastHelper.show(Objects.requireNonNull(e.getMessage()));
    }
}
