/*
 * Per-app settings screen: sets the helper and appName, inflates preferences_zuiyou and routes
 * changes of ZY_Key_AutoLike and ZY_SETTING_OPEN to the base fragment's change listener.
 */
package com.torvazo.tool.ui.set;

import android.os.Bundle;

import app.common.base.ui.settings.BaseSettingsFragment;
import app.common.base.ui.settings.SettingsHelper;

import com.torvazo.tool.R;

public class Settings_Zy extends BaseSettingsFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        helper = new SettingsHelper(getContext()); //初始化
        appName = "最右";
        setPreferencesFromResource(R.xml.preferences_zuiyou, rootKey);
        // Both keys must exist in the XML, or findPreference returns null and the call throws.
        findPreference("ZY_Key_AutoLike").setOnPreferenceChangeListener(this);
        findPreference("ZY_SETTING_OPEN").setOnPreferenceChangeListener(this);
    }
}
