/*
 * Groups an AppdataBean, a list of RunEntry items and a raw string into one bean; each setter
 * stores the reference it is given and each getter returns that reference unchanged.
 */
package com.torvazo.tool.common.Json;

import com.torvazo.tool.common.Json.login.RunEntry;

import java.util.List;

public class Data {

	private AppData.DataBean.AppdataBean appdata;
	private List<RunEntry> apprun;
	private String data;

	public AppData.DataBean.AppdataBean getAppData() {
		return appdata;
	}

	public List<RunEntry> getAppRun() {
		return apprun;
	}

	public String getData() {
		return data;
	}

	public void setAppData(AppData.DataBean.AppdataBean appdata) {
		this.appdata = appdata;
	}

	public void setAppRun(List<RunEntry> apprun) {
		this.apprun = apprun;
	}

	public void setData(String data) {
		this.data = data;
	}
}
