/*
 * Holds one update record: a numeric id, app code and forcedUpgrade value, plus strings for the
 * code name, download URL, content and time. It exposes them through plain getters and setters
 * that do no checks.
 */
package com.torvazo.tool.common.Json.Soul;

public class UpdateJson {
	private int id;
	private int appcode;
	private String appcodename;
	private String downurl;
	private String content;
	/**
	 * This is an int, not a boolean, so any number can be stored, and it stays 0 until set.
	 */
	private int forcedUpgrade;
	private String time;

	public int getAppcode() {
		return this.appcode;
	}

	public String getAppcodename() {
		return this.appcodename;
	}

	public String getContent() {
		return this.content;
	}

	public String getDownurl() {
		return this.downurl;
	}

	public int getForcedUpgrade() {
		return this.forcedUpgrade;
	}

	public int getId() {
		return id;
	}

	public String getTime() {
		return this.time;
	}

	public void setAppcode(int appcode) {
		this.appcode = appcode;
	}

	public void setAppcodename(String appcodename) {
		this.appcodename = appcodename;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDownurl(String downurl) {
		this.downurl = downurl;
	}

	public void setForcedUpgrade(int forcedUpgrade) {
		this.forcedUpgrade = forcedUpgrade;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTime(String time) {
		this.time = time;
	}
	
	
}
