/*
 * Carries login result fields as a mutable bean: strings for token, signature, pass and user, two
 * ints, and lists of AppAdapter, DataBean and RunEntry items. Getters return the stored
 * references, so callers share the same lists, and toString prints only the scalar fields.
 */
package com.torvazo.tool.common.Json;

import com.torvazo.tool.common.Json.login.RunEntry;
import com.torvazo.tool.common.Json.LoginUser.DataBean;

import java.util.List;

public class JsonLogin {

	private String token;
	private String Signature;
	private String pass;
	/**
	 * These are primitive ints, so level and power read as 0 until set, and an absent value cannot
	 * be told apart from zero.
	 */
	private int level;
	private int power;
	private List<AppAdapter> app;
	private List<DataBean> data;
	private List<RunEntry> run;
	private String user;

	public List<AppAdapter> getApp() {
		return this.app;
	}
	public List<DataBean> getData() {
		return this.data;
	}
	public int getLevel() {
		return this.level;
	}
	public String getPass() {
		return this.pass;
	}
	public int getPower() {
		return this.power;
	}
	public List<RunEntry> getRun() {
		return this.run;
	}
	public String getSignature() {
		return this.Signature;
	}
	public String getToken() {
		return this.token;
	}
	public String getUser() {
		return this.user;
	}
	public void setApp(List<AppAdapter> app) {
		this.app = app;
	}
	public void setData(List<DataBean> data) {
		this.data = data;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setPass(String pass) {
		this.pass = pass;
	}
	public void setPower(int power) {
		this.power = power;
	}
	public void setRun(List<RunEntry> run) {
		this.run = run;
	}
	public void setSignature(String Signature) {
		this.Signature = Signature;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUser(String user) {
		this.user = user;
	}

    /**
     * The app, data and run lists are left out, so printing an instance shows none of their
     * contents.
     */
    @Override
    public String toString() {
        return "JsonLogin{" +
                "token='" + token + '\'' +
                ", Signature='" + Signature + '\'' +
                ", pass='" + pass + '\'' +
                ", level=" + level +
                ", power=" + power +
                ", user='" + user + '\'' +
                '}';
    }
}
