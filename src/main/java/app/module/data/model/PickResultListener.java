/*
 * Receives a file picker's choice for one feature row, stores it under that row's setting key and
 * updates the row's value text.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import app.files.list.FilePickerDialog.OnPickListener;
import app.tool.util.ToolUtils;

public final class PickResultListener implements OnPickListener {
    public final FeatureAdapter adapter;
    public final int index;
    public final ViewHolder holder;

    public PickResultListener(final FeatureAdapter adapter, final int index, final ViewHolder holder) {
        this.adapter = adapter;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onPick(String key, String value) {
        final FeatureAdapter adapter = this.adapter;
        final int index = this.index;
        final ViewHolder holder = this.holder;
        // Only the picked key is stored and shown; the value argument is ignored.
        ToolUtils.saveValue(adapter.activity, adapter.data.getData().get(index).getKey(), key);
        // The label is the item text, a colon, then the key, e.g. "Path:/sdcard".
        holder.valueText.setText(adapter.data.getData().get(index).getText() + ":" + key);
    }
}
