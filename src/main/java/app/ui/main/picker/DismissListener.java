package app.ui.main.picker;

import android.content.DialogInterface;

import app.ui.main.base.Preferences;

/**
 * Resets ListDialog state whenever it closes.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ListDialog dialog;

    public DismissListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ListDialog listDialog = this.dialog;
        listDialog.shown = false;
        if (!listDialog.showAlways) {
            // Left as is for dialogs marked showAlways.
            Preferences.dismissed = false;
        }
        // Called on every dismiss, so it must be set.
        listDialog.listenerOnDismiss.onDismiss();
    }
}
