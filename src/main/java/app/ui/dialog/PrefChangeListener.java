package app.ui.dialog;

import android.content.SharedPreferences;
import android.os.Handler;

import com.torvazo.tool.MyApp;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final PrefChangeListener INSTANCE = new PrefChangeListener();

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        int flagNone = MyApp.FLAG_NONE;

        // Any preference change schedules the task half a second later
        new Handler().postDelayed(PrefChangeTask.INSTANCE, 500);
    }
}
