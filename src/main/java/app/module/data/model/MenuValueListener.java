package app.module.data.model;

import app.module.data.common.dialog.callback.OnValueChangedListener;
import app.tool.util.ConfigStore;

/**
 * Saves a changed value for one adapter row and refreshes that row's text.
 */
public final class MenuValueListener implements OnValueChangedListener {
    public final FeatureAdapter adapter;
    public final ViewHolder holder;
    public final int position;

    public MenuValueListener(FeatureAdapter featureAdapter, int i, ViewHolder viewHolder) {
        this.adapter = featureAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override // app.module.data.common.dialog.callback.OnValueChangedListener
    public final void onValueChanged(String str, String str2) {
        FeatureAdapter featureAdapter = this.adapter;
        int i = this.position;
        ViewHolder viewHolder = this.holder;
        // Only str is stored; str2 is ignored.
        ConfigStore.put(featureAdapter.context, featureAdapter.list.getData().get(i).getKey(), str);
        // Shown as "text:value", the same format the other row editors use.
        viewHolder.valueText.setText(featureAdapter.list.getData().get(i).getText() + ":" + str);
    }
}
