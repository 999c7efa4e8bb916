/*
 * Button listener for a MessageDialog that opens the bound app list item through its AppItemBinder
 * when pressed.
 */
package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.torvazo.tool.common.Json.AppListItem;

public final class OpenModuleConfirmListener implements OnDialogButtonClickListener {

    public final AppItemBinder owner;
    public final AppListItem item;

    public OpenModuleConfirmListener(AppItemBinder owner, AppListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onClick(BaseDialog dialog, View v) {

        MessageDialog dialog1 = (MessageDialog) dialog;
        // Opens the module before returning, so the work happens whatever the dialog then does.
        owner.openModule(item);

        // In DialogX, returning false does not stop the dialog from closing after this press.
        return false;
    }
}
