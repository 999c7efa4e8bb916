package com.torvazo.tool;

import android.app.Application;
import android.content.Context;

import app.tool.util.ToolUtils;
import app.ui.dialog.PageConfigProvider;
import app.ui.dialog.PrefChangeListener;

import com.xuexiang.xpage.PageConfig;

/**
 * The application: keeps its context for code that has none and registers the pages and
 * keeps the settings readable by the hooks after each change.
 */
public class MyApp extends Application {
    public static final int FLAG_NONE = 0;

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        PageConfig.getInstance().setPageConfiguration(PageConfigProvider.INSTANCE).init(this);
        ToolUtils.getPreferences(this).registerOnSharedPreferenceChangeListener(PrefChangeListener.INSTANCE);
    }
}
