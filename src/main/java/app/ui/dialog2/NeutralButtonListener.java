package app.ui.dialog2;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

/**
 * Dismisses the captured dialog on click. A null d throws NullPointerException before dismissing.
 */
public final class NeutralButtonListener implements View.OnClickListener
{
	public final ButtonDialogView d;
	public final AlertDialog dialog;

	public NeutralButtonListener(ButtonDialogView d, AlertDialog dialog)
	{
		this.d = d;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		Objects.requireNonNull(d);
		dialog.dismiss();
	}
}
