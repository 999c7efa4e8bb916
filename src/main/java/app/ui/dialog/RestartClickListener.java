package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.torvazo.tool.AppRun;

/**
 * The global settings' "重启应用": starts the app again from its launcher page.
 */
public final class RestartClickListener implements View.OnClickListener {
    public final AppRun appRun;

    public RestartClickListener(AppRun appRun) {
        this.appRun = appRun;
    }

    @Override
    public void onClick(View view) {
        Intent intent = appRun.activity.getPackageManager().getLaunchIntentForPackage(appRun.activity.getPackageName());
        appRun.activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        appRun.activity.finish();
    }
}
