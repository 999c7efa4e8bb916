package app.ui.main.picker;

import android.view.View;

import com.torvazo.tool.common.Json.NeDialogJson;

import app.dialog.ui.picker.DialogItemAdapter;
import app.ui.toast.util.device.CommonUtils;
import app.ui.main.manager.access.AccessManager;

/**
 * Runs an item's action, gated by its key.
 */
public final class SubmenuClickListener implements View.OnClickListener {
    public final DialogItemAdapter adapter;
    public final NeDialogJson json;

    public SubmenuClickListener(DialogItemAdapter adapter, NeDialogJson json) {
        this.adapter = adapter;
        this.json = json;
    }

    @Override
    public final void onClick(View v) {
        DialogItemAdapter adapter = this.adapter;
        NeDialogJson neDialogJson = this.json;
        // Allowed keys skip the access manager entirely.
        if (CommonUtils.isKeyAllowed(neDialogJson.getKey())) {
            neDialogJson.getNeDialog().show();
            return;
        }
        // Other keys must pass the access manager, else its message is shown instead
        AccessManager manager = adapter.accessManager;
        // A missing access manager leaves every key unrestricted.
        if (manager == null || manager.isVisible(neDialogJson.getKey(), false)) {
            neDialogJson.getNeDialog().show();
        } else {
            adapter.accessManager.showToast(adapter.context, neDialogJson.getMsg(), 0);
        }
    }
}
