package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import app.files.list.FilePickerDialog.OnPickListener;
import app.tool.util.ToolUtils;

/**
 * Saves a changed value for one adapter row and refreshes that row's text.
 */
public final class MenuValueListener implements OnPickListener {
    public final FeatureAdapter adapter;
    public final ViewHolder holder;
    public final int position;

    public MenuValueListener(FeatureAdapter featureAdapter, int i, ViewHolder viewHolder) {
        this.adapter = featureAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override 
    public final void onPick(String str, String str2) {
        FeatureAdapter featureAdapter = this.adapter;
        int i = this.position;
        ViewHolder viewHolder = this.holder;
        // Only str is stored; str2 is ignored.
        ToolUtils.saveValue(featureAdapter.activity, featureAdapter.data.getData().get(i).getKey(), str);
        // Shown as "text:value", the same format the other row editors use.
        viewHolder.valueText.setText(featureAdapter.data.getData().get(i).getText() + ":" + str);
    }
}
