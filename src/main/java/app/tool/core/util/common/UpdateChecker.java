package app.tool.core.util.common;

import android.content.Context;

import app.http.rewrite.ApiService;
import app.ui.dialog.UpdateCheckCallback;

import com.xuexiang.xhttp2.XHttpProxy;

/**
 * About's update check: the main page's own (UpdateCheckCallback, its dialog and its download),
 * started for a page that is no AppRun. quiet is not read; the one caller passes false.
 */
public class UpdateChecker {
    public UpdateChecker(Context context, boolean quiet) {
        XHttpProxy.proxy(ApiService.class).fetch().subscribe(new UpdateCheckCallback(context));
    }
}
