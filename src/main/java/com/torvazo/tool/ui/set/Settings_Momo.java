/*
 * Per-app settings screen: sets the helper and appName, inflates preferences_momo and routes
 * changes of four keys to the base fragment's change listener.
 */
package com.torvazo.tool.ui.set;

import android.os.Bundle;

import app.common.base.ui.settings.BaseSettingsFragment;
import app.common.base.ui.settings.SettingsHelper;

import com.torvazo.tool.R;

public class Settings_Momo extends BaseSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        helper = new SettingsHelper(getContext()); //初始化
        appName = "MOMO陌陌";

        setPreferencesFromResource(R.xml.preferences_momo, rootKey);
        // Each key must exist in the XML, since findPreference returns null for a missing one and
        // the chained call throws.
        findPreference("MoMo_SETTING_OPEN").setOnPreferenceChangeListener(this);
        findPreference("MoMo_Key_AutoLike").setOnPreferenceChangeListener(this);
        findPreference("MoMo_Key_Game1").setOnPreferenceChangeListener(this);
        findPreference("MoMo_Key_Game2").setOnPreferenceChangeListener(this);
    }
}
