/*
 * Holds one feature row's views so that listeners can update them, as when a denied edit resets
 * switcher or a pick rewrites valueText.
 */
package app.module.data.model;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bitvale.switcher.SwitcherX;

public class ViewHolder {
    public ImageView icon;
    public LinearLayout container;
    public TextView title;
    public TextView description;
    public TextView summary;
    public TextView label;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public SwitcherX switcher;
    public TextView valueText;
}
