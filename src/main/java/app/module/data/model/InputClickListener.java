/*
 * Click handler for a text-entry setting row. After the user-level gate, it loads the saved value
 * for the item's key and builds an InputInfo from the item's edit settings. It then opens an
 * InputDialog pre-filled with that value. Confirming is handed to an InputDialogClickListener for
 * the same adapter, index and holder, so saving happens there rather than here.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.view.View;

import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.util.InputInfo;

import app.tool.util.ToolUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class InputClickListener implements View.OnClickListener {
	public final FeatureAdapter host;
	public final int index;
	public final AtomicReference value;
	public final ViewHolder holder;

	public InputClickListener(FeatureAdapter host, int index, ViewHolder holder, AtomicReference value) {
		this.host = host;
		this.index = index;
		this.holder = holder;
		this.value = value;
	}

	@Override
	public final void onClick(View view) {
		if (FeatureAdapter.getUserLevel(host.appName) < ((ModuleData.DataBean) host.data.getData().get(index)).getLevel()) {
			holder.switcher.setChecked(false, false);
			host.showPermissionDenied();
			return;
		}
		value.set(ToolUtils.getValue(host.activity, host.data.getData().get(index).getKey(), host.data.getData().get(index).getDefaultX()));
		InputInfo info = new InputInfo();
		// A range end of zero or less is skipped, leaving the InputInfo's own length limit in
		// place.
		if (host.data.getData().get(index).getEdit_inputRangeE() > 0) {
			info.setMAX_LENGTH(host.data.getData().get(index).getEdit_inputRangeE());
		}
		// An input type of 0 is skipped, so the InputInfo keeps its default type.
		if (host.data.getData().get(index).getEdit_inputType() != 0) {
			info.setInputType(host.data.getData().get(index).getEdit_inputType());
		}
		info.setSelectAllText(true);
		// The saved value pre-fills the field and is fully selected by the flag above. Because the
		// dialog is not cancelable, it closes only through its buttons, and the OK button is
		// handled by InputDialogClickListener.
		InputDialog inputDialog = new InputDialog(host.data.getData().get(index).getEdit_title(), host.data.getData().get(index).getEdit_content(), "确定", "取消", (String) value.get()).setCancelable(false).setOkButton(new InputDialogClickListener(host, index, holder)).setInputInfo(info);
		inputDialog.show();
	}
}
