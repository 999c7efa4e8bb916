/*
 * Handles the update-check response. A null response or a missing update block shows a failure
 * tip. A remote appcode above the installed versionCode of com.torvazo.tool opens a
 * non-cancellable LoadingDialog built with the version, content and time, whose first button hands
 * this callback and the response to UpdateDownloader. Any other remote code reports the app as up
 * to date. Errors only show the message.
 */
package app.ui.dialog;

import app.lib.widget.dialog.loading.core.LoadingDialog;
import app.http.rewrite.ErrorLoggingObserver;
import app.tool.core.util.system.PackageUtils;
import app.util.text.format.TextFormatUtils;
import app.ui.toast.util.device.ToastHelper;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.kongzue.dialogx.dialogs.PopTip;
import com.xuexiang.xhttp2.exception.ApiException;
import com.torvazo.tool.AppRun;
import com.torvazo.tool.common.Json.AppInfoAdapter;

import java.util.Objects;

public class UpdateCheckCallback extends ErrorLoggingObserver<AppInfoAdapter> {
    public final AppRun appRun;
    public final Context context;

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastHelper.show(Objects.toString(e.getMessage(), ""));
    }
    @Override
    public void onSuccess(AppInfoAdapter updateInfo) {
        // 更新操作处理
        PackageInfo packageInfo = PackageUtils.getPackageInfo(Objects.requireNonNull(context), "com.torvazo.tool");
        if (updateInfo == null || updateInfo.getUpdate() == null) {
            PopTip.show("检查更新失败");
            return;
        }
        // The remote code must be strictly higher: 12 against an installed 11 opens the dialog,
        // while 11 against 11 reports up to date.
        if (updateInfo.getUpdate().getAppcode()>packageInfo.versionCode) {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
            // With back and outside touches disabled, the only way out of the dialog is one of its
            // buttons.
            builder.cancelable = false;
            builder.cancelOutside = false;
            String message = TextFormatUtils.newBuilder("Version:")
                    .append(updateInfo.getUpdate().getAppcodename()).append("(")
                    .append(updateInfo.getUpdate().getAppcode()).append(")\n")
                    .append(updateInfo.getUpdate().getContent()).append("\n")
                    .append(updateInfo.getUpdate().getTime()).toString();
            builder.backgroundDrawable = builder.context.getDrawable(-1744305974);
            builder.button1Listener = new UpdateDownloader(this,updateInfo);
            builder.title = "新版提示:";
            builder.message = message;
            builder.button1Text = "现在升级";
            // Only a forcedUpgrade of 0 adds the cancel button. Any other value leaves a single
            // upgrade button, so the update cannot be dismissed.
            if (updateInfo.getUpdate().getForcedUpgrade()==0){
                builder.button2Text = "取消";
                builder.button2Listener = new UpdateCancelListener(this);
            }
            new LoadingDialog(builder).show();
        }else {
            PopTip.show("已经是最新版本了");
        }

    }

    public UpdateCheckCallback(AppRun appRun) {
        this.appRun = appRun;
        this.context = appRun.getContext();
    }

    /** The same check for a page that is no AppRun (About). */
    public UpdateCheckCallback(Context context) {
        this.appRun = null;
        this.context = context;
    }
}
