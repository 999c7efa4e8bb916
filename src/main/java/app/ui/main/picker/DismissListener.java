/*
 * Resets a list dialog's state when it closes: it marks the dialog as not shown and clears the
 * global menu-open flag unless the dialog shows always. Then it notifies the dialog's listener.
 */
package app.ui.main.picker;

import android.content.DialogInterface;

import app.dialog.ui.picker.ListDialog;
import app.module.hook.config.MenuState;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ListDialog dialog;

    public DismissListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.shown = false;
        if (!dialog.showAlways) {
            MenuState.menuOpen = false;
        }
        dialog.listener.onDismiss();
    }
}
