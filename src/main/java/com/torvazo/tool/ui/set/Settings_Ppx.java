/*
 * Per-app settings screen: sets appName and the helper, inflates preferences_ppx, routes changes
 * of three keys to the base fragment's change listener and passes PPX_Key_AutoCreateTime to
 * hidePreference.
 */
package com.torvazo.tool.ui.set;

import android.os.Bundle;

import app.common.base.ui.settings.BaseSettingsFragment;
import app.common.base.ui.settings.SettingsHelper;

import com.torvazo.tool.R;

public class Settings_Ppx extends BaseSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        appName = "皮皮虾";
        helper = new SettingsHelper(getContext()); //初始化
        setPreferencesFromResource(R.xml.preferences_ppx, rootKey);

        findPreference("PPX_SETTING_OPEN").setOnPreferenceChangeListener(this);
        findPreference("PPX_Key_AutoHeart").setOnPreferenceChangeListener(this);
        findPreference("PPX_Key_AutoHeartDis").setOnPreferenceChangeListener(this);
        hidePreference("PPX_Key_AutoCreateTime");
    }

}
