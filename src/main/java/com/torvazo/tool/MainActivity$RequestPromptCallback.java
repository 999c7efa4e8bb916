package com.torvazo.tool;

import android.content.Context;

import app.permission.request.PermissionCallback;
import app.ui.toast.util.device.CommonUtils;

/**
 * MainActivity's answer to the storage request: PermissionManager.dispatchResult loads the device
 * id through it when the permission is granted, and ends the process when it is denied.
 */
public class MainActivity$RequestPromptCallback implements PermissionCallback {
    public final Context val$request;

    public MainActivity$RequestPromptCallback(Context context) {
        this.val$request = context;
    }

    @Override
    public void a(boolean allGranted) {
        if (allGranted) {
            CommonUtils.loadDeviceId(val$request);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
