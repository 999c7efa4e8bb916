/*
 * Picks the folder for saved files. The hook method installs nothing; getSavePath is static and
 * uses the given module only to read preferences.
 */
package com.torvazo.tool.Hook.Code.DY;

import app.ui.toast.util.device.CommonUtils;
import hook.framework.core.module.base.HookModule;

import android.os.Environment;

import java.io.File;

public class SaveDir extends HookModule {

    @Override
    public void hook(ClassLoader classLoader) {

    }

    public static String getSavePath(HookModule module) {
        String savePath = "";
        // The order of choice is a non-empty saved __DY_SavePath, then public DCIM plus /NE once
        // an activity has been captured, then the host's share storage directory plus tmp/.
        if (!CommonUtils.isEmpty(module.getStringPref("__DY_SavePath", ""))) {
            savePath = module.getStringPref("__DY_SavePath", "");
        } else if (HookModule.activity != null) {
            savePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).getAbsolutePath() + "/NE";
            if (CommonUtils.isEmpty(savePath)) {
                savePath = HookModule.activity.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath();
            }

            File dir = new File(savePath);
            // Only this branch creates the folder; the saved path and the fallback path are
            // returned as they are.
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            Class clazz = HookModule.findClassSafe("com.bytedance.android.ug.UGFileUtilsKt");
            String storageDir = (String) HookModule.invokeStatic(clazz, "getStorageDir", "/share", true);
            // tmp/ is appended with no separator, so a directory without a trailing slash gets
            // tmp/ joined onto its last name.
            savePath = storageDir + "tmp/";
        }
        return savePath;
    }
}
