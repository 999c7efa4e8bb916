/*
 * Handles confirm in the input dialog. It stores the typed text as the item's value, closes the
 * dialog, and then reports the item's key and the text to the adapter's listener.
 */
package app.dialog.ui.picker;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.torvazo.tool.common.Json.NeDialogJson;

public final class InputConfirmListener implements View.OnClickListener {
    public final DialogItemAdapter adapter;
    public final NeDialogJson json;
    public final EditText editText;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // Because the value is stored on the item, the row shows the new text the next time it is
        // bound.
        json.setValue(editText.getText().toString());
        dialog.dismiss();
        adapter.listener.onInputConfirm(json.getKey(), editText.getText().toString());
    }

    public InputConfirmListener(DialogItemAdapter dialogItemAdapter, NeDialogJson neDialogJson, EditText editText, AlertDialog alertDialog) {
        this.adapter = dialogItemAdapter;
        this.json = neDialogJson;
        this.editText = editText;
        this.dialog = alertDialog;
    }
}
