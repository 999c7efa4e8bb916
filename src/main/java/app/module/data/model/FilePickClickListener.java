/*
 * Click handler for a file or folder setting row. It applies the same user-level gate as the audio
 * picker, then opens a FilePickerDialog with no extension filter. The result is passed to a
 * PickResultListener for the same adapter, index and holder. The picker starts at the item's
 * currently saved value.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.app.Activity;
import android.view.View;

import app.files.list.FilePickerDialog;
import app.tool.util.ToolUtils;

import java.util.concurrent.atomic.AtomicReference;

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
		String initialPath;
		if (FeatureAdapter.getUserLevel(host.appName) < ((ModuleData.DataBean) host.data.getData().get(index)).getLevel()) {
			holder.switcher.setChecked(false, false);
			host.showPermissionDenied();
			return;
		}
		value.set(ToolUtils.getValue(host.activity, host.data.getData().get(index).getKey(), host.data.getData().get(index).getDefaultX()));
		FilePickerDialog filePickerDialog = new FilePickerDialog();
		// Unlike the audio picker, no extensions are set here and mode 1 is chosen.
		filePickerDialog.pickMode = 1;
		filePickerDialog.listener = new PickResultListener(host, index, holder);
		try {
			// The whole saved value is used as the start path, not its parent folder. The catch
			// takes over only when the stored value is not a String.
			initialPath = (String) value.get();
		} catch (Exception e) {
			initialPath = host.data.getData().get(index).getDefaultX();
		}
		filePickerDialog.initialPath = initialPath;
		Activity activity = host.activity;
		filePickerDialog.show(activity, activity.getWindow(), true);
	}
}
