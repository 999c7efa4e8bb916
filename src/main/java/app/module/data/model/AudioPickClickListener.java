/*
 * Click handler for an audio-file setting row. It first compares the user's level with the level
 * the item requires. If the level is too low, it unchecks the row's switch and shows the denial.
 * Otherwise it reads the saved path for the item's key and opens a file picker limited to wav, mp3
 * and m4a files. The picker's result goes to a PickResultListener built from the same adapter,
 * index and holder.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import android.app.Activity;
import android.view.View;

import app.files.list.FilePickerDialog;
import app.tool.util.ToolUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class AudioPickClickListener implements View.OnClickListener {
	public final FeatureAdapter host;
	public final int index;
	public final AtomicReference value;
	public final ViewHolder holder;

	public AudioPickClickListener(FeatureAdapter host, int index, ViewHolder holder, AtomicReference value) {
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
		// Passing the item's default means a key with no saved value still yields a usable
		// starting path.
		value.set(ToolUtils.getValue(host.activity, host.data.getData().get(index).getKey(), host.data.getData().get(index).getDefaultX()));
		FilePickerDialog filePickerDialog = new FilePickerDialog();
		filePickerDialog.extensions = new String[]{"wav", "mp3", "m4a"};
		filePickerDialog.listener = new PickResultListener(host, index, holder);
		// Open the picker in the folder of the current value, or at the default on failure
		try {
			// This strips the file name, so "/sdcard/Music/a.mp3" becomes "/sdcard/Music". A null
			// value or one with no slash throws here and falls through to the default.
			initialPath = ((String) value.get()).substring(0, ((String) value.get()).lastIndexOf("/"));
		} catch (Exception e) {
			initialPath = host.data.getData().get(index).getDefaultX();
		}
		filePickerDialog.initialPath = initialPath;
		Activity activity = host.activity;
		filePickerDialog.show(activity, activity.getWindow(), true);
	}
}
