// Stand-in for the Xposed API's de.robv.android.xposed.XSharedPreferences, which reads another
// app's preference file from a hooked process. Here the module app and the host share one process
// (Robolectric), so the module's preferences are read through that process's Application; any
// other package reads as empty.
package de.robv.android.xposed;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class XSharedPreferences {
    private final String packageName;
    private final String prefFileName;

    public XSharedPreferences(String packageName, String prefFileName) {
        this.packageName = packageName;
        this.prefFileName = prefFileName;
    }

    public Map<String, ?> getAll() {
        Application app = ActivityThread.currentApplication();
        if (app == null || !packageName.equals(app.getPackageName())) {
            return Collections.emptyMap();
        }
        return app.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).getAll();
    }
}
