package com.torvazo.tool;

import android.app.Application;
import android.content.Context;

import app.http.rewrite.TokenRequestRewriter;
import app.tool.util.ToolUtils;
import app.ui.dialog.PageConfigProvider;
import app.ui.dialog.PrefChangeListener;

import com.kongzue.dialogx.DialogX;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xui.XUI;

/**
 * The application: keeps its context for code that has none and registers the pages and
 * keeps the settings readable by the hooks after each change; sets up the widgets, the dialogs
 * and the requests to the server.
 */
public class MyApp extends Application {
    public static final int FLAG_NONE = 0;

    /**
     * The server's address: the system property server.url, else this machine.
     */
    public static final String SERVER_URL = System.getProperty("server.url", "http://127.0.0.1:8080/");

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        PageConfig.getInstance().setPageConfiguration(PageConfigProvider.INSTANCE).init(this);
        ToolUtils.getPreferences(this).registerOnSharedPreferenceChangeListener(PrefChangeListener.INSTANCE);
        XUI.init(this);
        DialogX.init(this);
        XHttpSDK.setBaseUrl(SERVER_URL);
        XHttpSDK.addInterceptor(new TokenRequestRewriter());
    }
}
