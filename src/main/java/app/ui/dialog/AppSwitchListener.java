package app.ui.dialog;

import android.widget.CompoundButton;

import com.torvazo.tool.common.Json.AppListItem;

import app.common.ui.recycler.adapter.ItemViewHolder;
import app.tool.util.ToolUtils;

/**
 * The switch of one app row: saves the app's switch key, which the hooks read in that app.
 */
public final class AppSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AppItemBinder owner;
    public final ItemViewHolder holder;
    public final String key;
    public final AppListItem item;

    public AppSwitchListener(AppItemBinder owner, ItemViewHolder holder, String key, AppListItem item) {
        this.owner = owner;
        this.holder = holder;
        this.key = key;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ToolUtils.saveValue(owner.context, key, isChecked);
        item.setIsEnabled(isChecked);
    }
}
