/*
 * On a row click, may first close the host list dialog, then opens a cancelable alert listing the
 * entry's items. It binds a ChoiceClickListener to the same adapter, entry and holder, so the pick
 * updates this row.
 */
package app.ui.main.picker;

import android.app.AlertDialog;
import android.view.View;

import com.torvazo.tool.common.Json.NeDialogJson;

import app.common.ui.recycler.adapter.ItemViewHolder;
import app.dialog.ui.picker.DialogItemAdapter;

public final class ChoiceDialogOpener implements View.OnClickListener {
    public final DialogItemAdapter adapter;
    public final NeDialogJson json;
    public final ItemViewHolder holder;

    public ChoiceDialogOpener(DialogItemAdapter adapter, NeDialogJson json, ItemViewHolder holder) {
        this.adapter = adapter;
        this.json = json;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // With dismissOnClick set, the host dialog is already closed when the picker appears, so
        // the choice is applied after it is gone.
        if (adapter.dismissOnClick) {
            adapter.dialog.dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(json.getTitle());
        builder.setCancelable(true);
        builder.setItems(json.getItems(), new ChoiceClickListener(adapter, json, holder)).create();
        builder.create().show();
    }
}
