/*
 * Handles the result of an update-content request while a wait dialog is shown. On success it
 * stores the content in the static AppRun.updateContent, closes the dialog and notifies the
 * AppRun. On failure the base class logs the error, then the dialog closes and the message is
 * toasted.
 */
package app.ui.dialog;

import app.http.rewrite.ErrorLoggingObserver;
import app.ui.toast.util.device.ToastHelper;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.xuexiang.xhttp2.exception.ApiException;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.common.Json.UpdateContent;

import java.util.Objects;

public class UpdateHistoryCallback extends ErrorLoggingObserver<UpdateContent> {

    public final AppRun appRun;
    public final WaitDialog dialog;

    @Override
    public void onSuccess(UpdateContent updateContent) {
        // Stored before onUpdateContentLoaded is called, so that method can already read the
        // static field.
        AppRun.updateContent = updateContent; // 记录更新数据
        dialog.doDismiss(); // 隐藏等待弹窗
        appRun.onUpdateContentLoaded();
    }

    public UpdateHistoryCallback(AppRun appRun, WaitDialog dialog) {
        this.appRun = appRun;
        this.dialog = dialog;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        dialog.doDismiss();
        // A null exception message becomes empty toast text instead of null.
        ToastHelper.show(Objects.toString(e.getMessage(), ""));
    }

}
