/*
 * Opens a submenu entry's nested dialog when its key passes either CommonUtils or the adapter's
 * access manager. Otherwise the entry's message goes to the manager's toast, with a short
 * duration.
 */
package app.ui.main.picker;

import android.view.View;
import android.widget.Toast;

import com.torvazo.tool.common.Json.NeDialogJson;

import app.dialog.ui.picker.DialogItemAdapter;
import app.ui.toast.util.device.CommonUtils;
import app.ui.main.manager.access.AccessManager;

public final class SubmenuClickListener implements View.OnClickListener {
    public final DialogItemAdapter adapter;
    public final NeDialogJson json;

    public SubmenuClickListener(DialogItemAdapter adapter, NeDialogJson json) {
        this.adapter = adapter;
        this.json = json;
    }

    @Override
    public final void onClick(View v) {
        if (CommonUtils.isKeyAllowed(json.getKey())) {
            json.getNeDialog().show();
            return;
        }
        // Other keys must pass the access manager, else its message is shown instead
        AccessManager manager = adapter.accessManager;
        // A null access manager imposes no limit, so any key reaching this line then opens its
        // submenu.
        if (manager == null || manager.isVisible(json.getKey(), false)) {
            json.getNeDialog().show();
        } else {
            adapter.accessManager.showToast(adapter.context, json.getMsg(), Toast.LENGTH_SHORT);
        }
    }
}
