package app.ui.toast.util;

/**
 * The id that identifies this device to the server, loaded by CommonUtils.loadDeviceId.
 */
public class DeviceInfo {
    public static String deviceId;
}
