/*
 * An EditTextPreference that records the default value string read from its XML attributes in the
 * public value field, so that other code can read the default after inflation.
 */
package com.torvazo.tool.common.Utils.Preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

/**
 * 记录 defaultValue 的 EditTextPreference
 */
public class ResetEditPreference extends EditTextPreference {
    public String value, summary, defaultText;

    public ResetEditPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // The same string is both stored and returned, so the base preference and value see one
        // default.
        value = a.getString(index);
        return value;
    }
}
