package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.torvazo.tool.common.Json.AppListItem;

import app.tool.util.ToolUtils;
import app.common.ui.recycler.adapter.ItemViewHolder;

import java.util.Objects;

/**
 * Confirm-button handler that marks the record, stores the flag under key, then opens the module
 * for jsonItem.
 */
public final class DialogConfirmListener implements OnDialogButtonClickListener {
    public final AppItemBinder binder;
    public final ItemViewHolder item;
    public final String key;
    public final AppListItem jsonItem;

    public DialogConfirmListener(final AppItemBinder binder, final ItemViewHolder item, final String key, final AppListItem jsonItem) {
        this.binder = binder;
        this.item = item;
        this.key = key;
        this.jsonItem = jsonItem;
    }

    @Override
    public final boolean onClick(BaseDialog dialog, View v) {
        final MessageDialog dialog1 = (MessageDialog) dialog;
        // Fails before the record or stored flag changes, so a null binder leaves no partial
        // state.
        Objects.requireNonNull(binder);
        item.setEnabled(2140668219, true);
        // Stored before openModule runs, so the flag is already saved when the module opens.
        ToolUtils.saveValue(binder.context, key, true);
        binder.openModule(jsonItem);
        return false;
    }
}
