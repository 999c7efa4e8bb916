package app.ui.dialog;

import android.view.View;

import com.torvazo.tool.common.Json.AppInfoAdapter;

import app.ui.dialog.action.ApkDownloader;

/**
 * The update dialog's "现在升级": downloads the new version (update.downurl) and installs it.
 */
public final class UpdateDownloader implements View.OnClickListener {
    public final UpdateCheckCallback callback;
    public final AppInfoAdapter updateInfo;

    public UpdateDownloader(UpdateCheckCallback callback, AppInfoAdapter updateInfo) {
        this.callback = callback;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(View v) {
        ApkDownloader action = ApkDownloader.create(callback.context);
        action.appName = "Security-" + updateInfo.getUpdate().getAppcodename();
        action.url = updateInfo.getUpdate().getDownurl();
        action.icon = -1743978496;
        action.execute();
    }
}
