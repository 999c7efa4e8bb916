/*
 * Receives the result of a FilePickerDialog for one adapter row. It saves the picked key under the
 * row's key and writes "text:key" to the row's value label.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import app.files.list.FilePickerDialog.OnPickListener;
import app.tool.util.ToolUtils;

public final class MenuValueListener implements OnPickListener {
    public final FeatureAdapter adapter;
    public final ViewHolder holder;
    public final int position;

    /**
     * position is re-read from adapter.data on each pick, so it must still index that row when the
     * picker returns.
     */
    public MenuValueListener(FeatureAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override 
    public final void onPick(String key, String value) {
        // Only the key is stored; the value is ignored.
        ToolUtils.saveValue(adapter.activity, adapter.data.getData().get(position).getKey(), key);
        holder.valueText.setText(adapter.data.getData().get(position).getText() + ":" + key);
    }
}
