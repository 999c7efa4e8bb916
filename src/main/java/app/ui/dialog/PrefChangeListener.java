package app.ui.dialog;

import android.content.SharedPreferences;
import android.os.Handler;


public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final PrefChangeListener INSTANCE = new PrefChangeListener();

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any preference change schedules the task half a second later
        new Handler().postDelayed(PrefChangeTask.INSTANCE, 500);
    }
}
