/*
 * Stores the tapped option in the entry, shows it in the row's text view, then reports the entry's
 * key and that option to the adapter's listener, in this order.
 */
package app.ui.main.picker;

import android.content.DialogInterface;

import com.torvazo.tool.common.Json.NeDialogJson;

import app.common.ui.recycler.adapter.ItemViewHolder;
import app.dialog.ui.picker.DialogItemAdapter;

/**
 * Applies the choice from the picker opened by ChoiceDialogOpener.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final DialogItemAdapter adapter;
    public final NeDialogJson json;
    public final ItemViewHolder holder;

    public ChoiceClickListener(DialogItemAdapter adapter, NeDialogJson json, ItemViewHolder holder) {
        this.adapter = adapter;
        this.json = json;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which indexes the same items array the picker was built from, so choosing the third row
        // sets the value to items[2].
        json.setValue(json.getItems()[which]);
        holder.setText(2140668322, json.getValue());
        adapter.listener.onInputConfirm(json.getKey(), json.getItems()[which]);
    }
}
