package app.dialog.ui.picker;

import android.view.View;

import com.torvazo.tool.common.Json.NeDialogJson;

/**
 * Handles taps on type 1 rows.
 */
public final class ActionItemClickListener implements View.OnClickListener {

    public final DialogItemAdapter adapter;
    public final NeDialogJson json;

    @Override
    public final void onClick(View view) {
        // The dismissal happens before the callback, so onItemClick runs while the list is already
        // closing.
        if (adapter.dismissOnClick) {
            adapter.dialog.dialog.dismiss();
        }
        adapter.listener.onItemClick(view, json.getKey());
    }

    public ActionItemClickListener(DialogItemAdapter dialogItemAdapter, NeDialogJson neDialogJson) {
        this.adapter = dialogItemAdapter;
        this.json = neDialogJson;
    }
}
