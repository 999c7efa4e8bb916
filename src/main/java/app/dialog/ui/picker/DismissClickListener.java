/*
 * A click handler that closes the AlertDialog it is given; InputDialogOpener attaches it to the
 * input dialog's cancel button.
 */
package app.dialog.ui.picker;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    public DismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
