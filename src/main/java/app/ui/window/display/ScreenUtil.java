package app.ui.window.display;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * Hides the status bar and the navigation bar of the activity's window; they come back on a swipe.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
