/*
 * Handles the on/off change of a setting row's switch, receiving the new state as a Boolean. It
 * applies the same user-level gate as the row click listeners. For an allowed change, it shows the
 * help only when switching on and writes the state through ToolUtils.saveValue.
 */
package app.module.data.model;

import app.module.data.ui.model.FeatureAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;

import app.ui.toast.util.device.CommonUtils;
import app.ui.toast.util.device.ToastHelper;
import app.tool.util.ToolUtils;
import kotlin.jvm.functions.Function1;

// Toggle callback: shows the help and saves the new state under the item's key
public final class SwitchChangeListener implements Function1 {
	public final FeatureAdapter host;
	public final int index;
	public final ViewHolder holder;

	public SwitchChangeListener(FeatureAdapter host, int index, ViewHolder holder) {
		this.host = host;
		this.index = index;
		this.holder = holder;
	}

	@Override
	public final Object invoke(Object value) {
		FeatureAdapter host = this.host;
		int index = this.index;
		ViewHolder holder = this.holder;
		Boolean bool = (Boolean) value;
		// A user below the required level sees the denial only when trying to switch on. The
		// switch is forced back off either way, so turning it off stays silent.
		if (FeatureAdapter.getUserLevel(host.appName) < ((ModuleData.DataBean) host.data.getData().get(index)).getLevel()) {
			if (bool) {
				host.showPermissionDenied();
			}
			holder.switcher.setChecked(false, false);
			return null;
		}
		if (bool && !CommonUtils.isEmpty(((ModuleData.DataBean) host.data.getData().get(index)).getHelp())) {
			MessageDialog.show("功能帮助", ((ModuleData.DataBean) host.data.getData().get(index)).getHelp(), "确定");
		}
		// Both true and false are written, so switching off also saves. An item with an empty key
		// stores nothing and only shows a toast.
		if (!CommonUtils.isEmpty(((ModuleData.DataBean) host.data.getData().get(index)).getKey())) {
			ToolUtils.saveValue(host.activity, ((ModuleData.DataBean) host.data.getData().get(index)).getKey(), bool);
		} else {
			ToastHelper.showToast("没有对应键值");
		}
		return null;
	}
}
