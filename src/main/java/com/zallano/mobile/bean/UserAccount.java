package com.zallano.mobile.bean;

/**
 * Holds a uid together with two more identifiers, telphone and wx_uid, both kept as Strings.
 */
public class UserAccount {

	/**
	 * The field and its accessors keep this exact spelling. A renamed field would no longer match
	 * getTelphone and setTelphone.
	 */
	public String telphone;
	public int uid;
	public String wx_uid;

	public String getTelphone() {
		return telphone;
	}

	public int getUid() {
		return uid;
	}

	public String getWx_uid() {
		return wx_uid;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setWx_uid(String wx_uid) {
		this.wx_uid = wx_uid;
	}
}
