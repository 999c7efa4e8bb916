/*
 * Handles a button click by requiring a non-null owner and then dismissing the dialog given at
 * construction.
 */
package app.ui.dialog2;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

public final class NegativeButtonListener implements View.OnClickListener{
    public final ButtonDialogView owner;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // A null owner throws NullPointerException here, so the dialog stays open.
        Objects.requireNonNull(owner);
        dialog.dismiss();
    }

    public NegativeButtonListener(ButtonDialogView owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
