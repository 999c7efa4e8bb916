/*
 * Handles a tap on a switch row: it may close the host dialog, copies the switch state into the
 * entry, then reports the key and that state to the adapter's listener.
 */
package app.ui.main.picker;

import android.view.View;
import android.widget.Switch;

import com.torvazo.tool.common.Json.NeDialogJson;

import app.dialog.ui.picker.DialogItemAdapter;

public final class SwitchClickListener implements View.OnClickListener {
    public final DialogItemAdapter adapter;
    public final NeDialogJson json;
    public final Switch toggle;

    public SwitchClickListener(DialogItemAdapter adapter, NeDialogJson json, Switch toggle) {
        this.adapter = adapter;
        this.json = json;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View v) {
        // The dialog closes if the adapter dismisses on every click or this entry is marked to
        // close.
        if (adapter.dismissOnClick || json.isClose()) {
            adapter.dialog.dialog.dismiss();
        }
        json.setCheck(toggle.isChecked());
        adapter.listener.onItemCheckChanged(v, json.getKey(), toggle.isChecked());
    }
}
