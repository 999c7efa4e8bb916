package app.ui.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.torvazo.tool.common.Json.JsonItemNew;

public final class WhitelistConfirmListener implements OnDialogButtonClickListener {

    public final AppItemBinder owner;
    public final JsonItemNew item;

    public WhitelistConfirmListener(AppItemBinder owner, JsonItemNew item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onClick(BaseDialog dialog, View v) {
        AppItemBinder owner = this.owner;
        JsonItemNew item = this.item;

        MessageDialog dialog1 = (MessageDialog) dialog;
        owner.openModule(item);

        return false;
    }
}
