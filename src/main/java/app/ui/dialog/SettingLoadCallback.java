/*
 * Handles the settings request result. On success it stores the data in the static
 * AppRun.settingJson, shows the bottom menu, and then dismisses the loading dialog. On error it
 * runs the base observer's handling, dismisses the dialog and toasts the message.
 */
package app.ui.dialog;

import com.torvazo.tool.AppRun;
import com.torvazo.tool.common.Json.SettingJson;

import com.xuexiang.xhttp2.exception.ApiException;
import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;

import java.util.Objects;

/**
 * 设置JSON加载回调类
 * 负责处理设置信息的请求结果
 */
public class SettingLoadCallback extends ErrorLoggingObserver<SettingJson> {
    public final LoadingDialog dialog;
    
    public SettingLoadCallback(AppRun appRun, LoadingDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onSuccess(SettingJson data) {
        // This is assigned before showBottomMenu, so anything reading settingJson after the menu
        // appears, such as FeatureMenuListener, sees the new data.
        AppRun.settingJson = data;
        AppRun.showBottomMenu();
        dialog.dismiss();
    }
    
    /**
     * The dialog is dismissed before the error's message is shown.
     */
    @Override
    public void onError(ApiException e) {
        super.onError(e);
        dialog.dismiss();
        // Objects.toString turns a null error message into an empty toast text instead of
        // throwing.
        ToastHelper.show(Objects.toString(e.getMessage(), ""));
    }
}
