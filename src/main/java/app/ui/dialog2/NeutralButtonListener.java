package app.ui.dialog2;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

/**
 * Dismisses the captured dialog on click. A null owner throws NullPointerException before dismissing.
 */
public final class NeutralButtonListener implements View.OnClickListener
{
	public final ButtonDialogView owner;
	public final AlertDialog dialog;

	public NeutralButtonListener(ButtonDialogView owner, AlertDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		Objects.requireNonNull(owner);
		dialog.dismiss();
	}
}
