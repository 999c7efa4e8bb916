package app.data.core.common.util;

import android.content.Context;
import android.provider.Settings;

/**
 * This device's Android id.
 */
public class DeviceIdProvider {
    public final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
