/*
 * Handles a choice in the BottomMenu that MenuClickListener opens for one row. The chosen entry's
 * display text is saved under the row key plus "_value", and its value under the plain row key.
 * The display text, not the value, is then shown on the row label.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import app.tool.util.ToolUtils;

public final class MenuChoiceListener implements OnMenuItemClickListener {
    public final FeatureAdapter adapter;
    public final ViewHolder holder;
    public final int position;

    public MenuChoiceListener(FeatureAdapter featureAdapter, int i, ViewHolder viewHolder) {
        this.adapter = featureAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override // com.kongzue.dialogx.interfaces.OnMenuItemClickListener
    public final boolean onClick(Object obj, CharSequence charSequence, int i) {
        FeatureAdapter featureAdapter = this.adapter;
        int row = this.position;
        ViewHolder viewHolder = this.holder;
        BottomMenu bottomMenu = (BottomMenu) obj;
        // i is the clicked position in the menu, used directly on getMenu(); this holds because
        // the menu strings were built from getMenu() in the same order. E.g. row key "mode" and
        // entry 1 write "mode_value" = entry 1's txt and "mode" = entry 1's value.
        ToolUtils.saveValue(featureAdapter.activity, featureAdapter.data.getData().get(row).getKey() + "_value", featureAdapter.data.getData().get(row).getMenu().get(i).getTxt());
        ToolUtils.saveValue(featureAdapter.activity, featureAdapter.data.getData().get(row).getKey(), featureAdapter.data.getData().get(row).getMenu().get(i).getValue());
        // The label shows the entry's txt, so the user sees the readable name rather than the
        // stored value.
        viewHolder.valueText.setText(featureAdapter.data.getData().get(row).getText() + ":" + featureAdapter.data.getData().get(row).getMenu().get(i).getTxt());
        return false;
    }
}
