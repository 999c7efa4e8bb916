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
    public final ItemViewHolder switchRef;

    public ChoiceClickListener(DialogItemAdapter adapter, NeDialogJson json, ItemViewHolder switchRef) {
        this.adapter = adapter;
        this.json = json;
        this.switchRef = switchRef;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogItemAdapter adapter = this.adapter;
        NeDialogJson neDialogJson = this.json;
        ItemViewHolder switchCompat = this.switchRef;
        // which indexes the same items array handed to setItems, so it always names the tapped
        // entry.
        neDialogJson.setValue(neDialogJson.getItems()[which]);
        switchCompat.setText(2140668322, neDialogJson.getValue());
        // The listener gets the item string itself, which matches the value just stored.
        adapter.listener.onInputConfirm(neDialogJson.getKey(), neDialogJson.getItems()[which]);
    }
}
