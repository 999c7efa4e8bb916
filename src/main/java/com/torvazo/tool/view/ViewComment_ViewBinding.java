package com.torvazo.tool.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torvazo.tool.R;
import com.torvazo.tool.common.Utils.QFolderTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import butterknife.internal.Utils;

public class ViewComment_ViewBinding implements Unbinder {

	public ViewComment target;

	public ViewComment_ViewBinding(ViewComment target, View source) {
		this.target = target;

		// Each field is filled from source by its id and typed as the given class. The quoted text
		// names the field for the lookup to report. Every view listed must exist in the inflated
		// layout.
		target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TitleBar.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mLlStateful = Utils.findRequiredViewAsType(source, R.id.mLlStateful, "field 'mLlStateful'", StatefulLayout.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mPostSend = Utils.findRequiredViewAsType(source, R.id.mPostSend, "field 'mPostSend'", TextView.class);
		target.mNotice = Utils.findRequiredViewAsType(source, R.id.mNotice, "field 'mNotice'", QFolderTextView.class);
	}

	@Override
	public void unbind() {
		ViewComment target = this.target;
		// Unbinding is allowed once; a second call finds target null and throws.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields stops the target from holding this view tree after unbind.
		target.close = null;
		target.mRecyclerView = null;
		target.mLlStateful = null;
		target.mRefreshLayout = null;
		target.mPostSend = null;
		target.mNotice = null;
	}

}
