package app.ui.dialog;

import app.tool.util.ToolUtils;

import com.torvazo.tool.MyApp;

/**
 * Run after a setting changed: leaves the settings file readable by the hooks.
 */
public final class PrefChangeTask implements Runnable {

    public static final PrefChangeTask INSTANCE = new PrefChangeTask();

    @Override
    public void run() {
        ToolUtils.applyActivitySettings(MyApp.context);
    }
}
