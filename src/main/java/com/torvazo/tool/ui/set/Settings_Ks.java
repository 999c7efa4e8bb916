/*
 * Per-app settings screen that sets the helper and appName, then inflates preferences_ks; it
 * attaches no change listeners itself.
 */
package com.torvazo.tool.ui.set;

import android.os.Bundle;

import app.common.base.ui.settings.BaseSettingsFragment;
import app.common.base.ui.settings.SettingsHelper;

import com.torvazo.tool.R;

public class Settings_Ks extends BaseSettingsFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        helper = new SettingsHelper(getContext()); //初始化
        appName = "快手";
        setPreferencesFromResource(R.xml.preferences_ks, rootKey);
    }
}
