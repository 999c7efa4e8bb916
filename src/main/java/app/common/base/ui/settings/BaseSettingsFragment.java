package app.common.base.ui.settings;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * The base of the settings pages (ui/set/Settings_*): each page loads its preference file and
 * listens to its keys; a changed value is kept in the app's one preference file,
 * com.torvazo.tool_preferences, which PreferenceFragmentCompat writes by default.
 */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
    public SettingsHelper helper;
    /**
     * The app of the page, as the server names it ("soul", "抖音" ...).
     */
    public String appName;

    /**
     * Accepts every change, so the preference saves its new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }

    public void hidePreference(String key) {
        findPreference(key).setVisible(false);
    }

    /**
     * Shows an app's adaptation state as the summary of its row.
     */
    public void setAppStatus(String key, String status) {
        findPreference(key).setSummary(status);
    }

    /**
     * The text, linked to the address when there is one.
     */
    public CharSequence linkSpan(String text, String url) {
        SpannableString span = new SpannableString(text);
        if (!url.isEmpty()) {
            span.setSpan(new URLSpan(url), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
