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

	public ViewComment_ViewBinding(ViewComment source, View root) {
		this.target = source;

		// Each field is filled from root by its id and typed as the given class. The quoted text
		// names the field for the lookup to report. Every view listed must exist in the inflated
		// layout.
		source.close = Utils.findRequiredViewAsType(root, R.id.close, "field 'close'", TitleBar.class);
		source.mRecyclerView = Utils.findRequiredViewAsType(root, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		source.mLlStateful = Utils.findRequiredViewAsType(root, R.id.mLlStateful, "field 'mLlStateful'", StatefulLayout.class);
		source.mRefreshLayout = Utils.findRequiredViewAsType(root, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		source.mPostSend = Utils.findRequiredViewAsType(root, R.id.mPostSend, "field 'mPostSend'", TextView.class);
		source.mNotice = Utils.findRequiredViewAsType(root, R.id.mNotice, "field 'mNotice'", QFolderTextView.class);
	}

	@Override
	public void unbind() {
		ViewComment source = this.target;
		// Unbinding is allowed once; a second call finds target null and throws.
		if(source == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields stops the target from holding this view tree after unbind.
		source.close = null;
		source.mRecyclerView = null;
		source.mLlStateful = null;
		source.mRefreshLayout = null;
		source.mPostSend = null;
		source.mNotice = null;
	}

}
