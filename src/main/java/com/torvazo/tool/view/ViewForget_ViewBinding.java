/*
 * Fills and later clears the view fields of a ViewForget: the constructor looks up each of the
 * five views in source by id and casts it to its class, and unbind sets the same fields back to
 * null.
 */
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

	public ViewForget_ViewBinding(ViewForget target, View source) {
		this.target = target;

		// Each field is filled from source by its id and typed as the given class. The quoted text
		// names the field for the lookup to report.
		target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TitleBar.class);
		target.ForgetEmail = Utils.findRequiredViewAsType(source, R.id.ForgetEmail, "field 'ForgetEmail'", MaterialEditText.class);
		target.ForgetCode = Utils.findRequiredViewAsType(source, R.id.ForgetCode, "field 'ForgetCode'", MaterialEditText.class);
		target.ForgetSend = Utils.findRequiredViewAsType(source, R.id.ForgetSend, "field 'ForgetSend'", RoundButton.class);
		target.ForgetButton = Utils.findRequiredViewAsType(source, R.id.ForgetButton, "field 'ForgetButton'", RoundButton.class);
	}

	@Override
	public void unbind() {
		ViewForget target = this.target;
		// Copying target to a local and nulling this.target before clearing the fields makes a
		// second call throw here instead of clearing the activity again.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.close = null;
		target.ForgetEmail = null;
		target.ForgetCode = null;
		target.ForgetSend = null;
		target.ForgetButton = null;
	}

}
