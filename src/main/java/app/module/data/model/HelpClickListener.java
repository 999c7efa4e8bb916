/*
 * Shows the item's help text in a one-button message dialog when the row is clicked, and does
 * nothing when the help text is empty. No user-level check applies here, unlike the other row
 * listeners.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;

import app.ui.toast.util.device.CommonUtils;

public final class HelpClickListener implements View.OnClickListener {
	public final FeatureAdapter host;
	public final int index;

	public HelpClickListener(FeatureAdapter host, int index) {
		this.host = host;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		if (!CommonUtils.isEmpty(host.data.getData().get(index).getHelp())) {
			MessageDialog.show("功能帮助", host.data.getData().get(index).getHelp(), "确定");
		}
	}
}
