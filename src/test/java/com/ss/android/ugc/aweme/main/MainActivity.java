// The example's stand-in for the host's main activity: the hooks capture it when it resumes.
package com.ss.android.ugc.aweme.main;

import android.app.Activity;

public class MainActivity extends Activity {
    @Override
    public void onResume() {
        super.onResume();
    }
}
