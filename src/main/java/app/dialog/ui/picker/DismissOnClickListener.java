/*
 * A click handler that dismisses a ListDialog's dialog, read at click time; ListDialog attaches it
 * to its close button.
 */
package app.dialog.ui.picker;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final ListDialog listDialog;

    @Override
    public final void onClick(View view) {
        this.listDialog.dialog.dismiss();
    }

    public DismissOnClickListener(ListDialog listDialog) {
        this.listDialog = listDialog;
    }
}
