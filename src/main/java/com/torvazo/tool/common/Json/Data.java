package com.torvazo.tool.common.Json;

import java.util.List;

/**
 * Accessors are named AppData and AppRun while the fields are appdata and apprun, so the spellings
 * differ in case.
 */
public class Data {

	private Appdata appdata;
	private List<DataEn> apprun;
	private String data;

	public Appdata getAppData() {
		return appdata;
	}

	public List<DataEn> getAppRun() {
		return apprun;
	}

	public String getData() {
		return data;
	}

	public void setAppData(Appdata Appdata) {
		this.appdata = Appdata;
	}

	public void setAppRun(List<DataEn> Apprun) {
		this.apprun = Apprun;
	}

	public void setData(String Data) {
		this.data = Data;
	}
}
