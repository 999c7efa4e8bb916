package com.torvazo.tool;

import android.content.Context;

import app.permission.request.PermissionCallback;
import app.ui.toast.util.device.CommonUtils;

/**
 * MainActivity's answer to the storage request: PermissionManager.dispatchResult loads the device
 * id through it when the permission is granted, and ends the process when it is denied.
 */
public class StoragePermissionCallback implements PermissionCallback {
    public final Context context;

    public StoragePermissionCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(boolean allGranted) {
        if (allGranted) {
            CommonUtils.loadDeviceId(context);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
