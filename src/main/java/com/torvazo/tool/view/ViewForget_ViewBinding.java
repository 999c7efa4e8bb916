package com.torvazo.tool.view;

import android.view.View;

import butterknife.Unbinder;

import com.torvazo.tool.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import butterknife.internal.Utils;

public class ViewForget_ViewBinding implements Unbinder {

	public ViewForget target;

	public ViewForget_ViewBinding(ViewForget source, View root) {
		this.target = source;

		// Each field is filled from root by its id and typed as the given class. The quoted text
		// names the field for the lookup to report.
		source.close = Utils.findRequiredViewAsType(root, R.id.close, "field 'close'", TitleBar.class);
		source.ForgetEmail = Utils.findRequiredViewAsType(root, R.id.ForgetEmail, "field 'ForgetEmail'", MaterialEditText.class);
		source.ForgetCode = Utils.findRequiredViewAsType(root, R.id.ForgetCode, "field 'ForgetCode'", MaterialEditText.class);
		source.ForgetSend = Utils.findRequiredViewAsType(root, R.id.ForgetSend, "field 'ForgetSend'", RoundButton.class);
		source.ForgetButton = Utils.findRequiredViewAsType(root, R.id.ForgetButton, "field 'ForgetButton'", RoundButton.class);
	}

	@Override
	public void unbind() {
		ViewForget source = this.target;
		// A second unbind throws, because target was cleared the first time.
		if(source == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields releases the views so the activity no longer references them.
		source.close = null;
		source.ForgetEmail = null;
		source.ForgetCode = null;
		source.ForgetSend = null;
		source.ForgetButton = null;
	}

}
