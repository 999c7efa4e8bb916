package com.torvazo.tool.Hook.Code.DY;

import app.ui.toast.util.device.CommonUtils;
import app.hook.download.DownloadHookBase;
import app.hook.core.base.download.BytePayload;
import app.util.text.format.TextFormatUtils;

import android.os.Environment;

import java.io.File;

public class getPath extends DownloadHookBase {

    @Override
    public void hook(ClassLoader classLoader) {

    }

    public static String getSavePath(BytePayload obj) {
        String savePath = "";
        if (!CommonUtils.isEmpty(obj.getStringSetting("__DY_SavePath", ""))) {
            savePath = obj.getStringSetting("__DY_SavePath", "");
        } else if (BytePayload.activity != null) {
            savePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).getAbsolutePath() + "/NE";
            if (CommonUtils.isEmpty(savePath)) {
                savePath = BytePayload.activity.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath();
            }

            File dir = new File(savePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } else {
            Class clazz = BytePayload.findClassSafe("com.bytedance.android.ug.UGFileUtilsKt");
            String str1 = (String) BytePayload.invokeStatic(clazz, "getStorageDir", "/share", true);
            savePath = TextFormatUtils.concat(str1, "tmp/");
        }
        return savePath;
    }
}
