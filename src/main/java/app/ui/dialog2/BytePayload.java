package app.ui.dialog2;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

public final class BytePayload implements View.OnClickListener{
    public final ButtonDialogView owner;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        ButtonDialogView buttonDialogView = this.owner;
        AlertDialog alertDialog = this.dialog;
        // A null owner throws here, before dismiss, so the dialog stays open.
        Objects.requireNonNull(buttonDialogView);
        alertDialog.dismiss();
    }

    public BytePayload(ButtonDialogView owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
