package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.app.Activity;
import android.view.View;

import app.files.list.FilePickerDialog;
import app.tool.util.ToolUtils;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Opens the picker in mode 1, starting at the saved value itself rather than at its parent folder.
 */
public final class FilePickClickListener implements View.OnClickListener {
	public final FeatureAdapter host;
	public final int index;
	public final ViewHolder holder;
	public final AtomicReference value;

	public FilePickClickListener(FeatureAdapter host, int index, ViewHolder holder, AtomicReference value) {
		this.host = host;
		this.index = index;
		this.holder = holder;
		this.value = value;
	}

	@Override
	public final void onClick(View view) {
		FeatureAdapter host = this.host;
		int index = this.index;
		ViewHolder holder = this.holder;
		AtomicReference value = this.value;
		String val;
		// Same level gate as the other listeners: the loader is hidden, the adapter refreshed, and
		// no picker opens.
		if (FeatureAdapter.getUserLevel(host.appName) < ((ModuleData.DataBean) host.data.getData().get(index)).getLevel()) {
			holder.switcher.setChecked(false, false);
			host.showPermissionDenied();
			return;
		}
		value.set(ToolUtils.getValue(host.activity, ((ModuleData.DataBean) host.data.getData().get(index)).getKey(), ((ModuleData.DataBean) host.data.getData().get(index)).getDefaultX()));
		PickResultListener fileResultCallback = new PickResultListener(host, index, holder);
		FilePickerDialog filePickerDialog = new FilePickerDialog();
		filePickerDialog.pickMode = 1;
		filePickerDialog.listener = fileResultCallback;
		// Only a non-String value reaches the catch. A null value passes through as a null path.
		try {
			val = (String) value.get();
		} catch (Exception e) {
			val = ((ModuleData.DataBean) host.data.getData().get(index)).getDefaultX();
		}
		filePickerDialog.initialPath = val;
		Activity activity = host.activity;
		filePickerDialog.show(activity, activity.getWindow(), true);
	}
}
