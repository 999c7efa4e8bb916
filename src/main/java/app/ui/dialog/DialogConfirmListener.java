/*
 * Holds the binder, row holder, key and list item captured when the dialog was built, and acts on
 * them in a fixed order once the button is pressed.
 */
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
 * for item.
 */
public final class DialogConfirmListener implements OnDialogButtonClickListener {
    public final AppItemBinder binder;
    public final ItemViewHolder holder;
    public final String key;
    public final AppListItem item;

    public DialogConfirmListener(final AppItemBinder binder, final ItemViewHolder holder, final String key, final AppListItem item) {
        this.binder = binder;
        this.holder = holder;
        this.key = key;
        this.item = item;
    }

    @Override
    public final boolean onClick(BaseDialog dialog, View v) {
        final MessageDialog dialog1 = (MessageDialog) dialog;
        // The binder is null-checked before its context is used for saving.
        Objects.requireNonNull(binder);
        // The holder changes before the flag is saved and the module is opened, so this change
        // stays even if a later step throws.
        holder.setEnabled(2140668219, true);
        // The value stored under key is the boolean true.
        ToolUtils.saveValue(binder.context, key, true);
        binder.openModule(item);
        return false;
    }
}
