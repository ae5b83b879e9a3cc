package com.zallano.mobile.bean;

/**
 * Holds one entry linking uid to b_uid, with bid, created_time and the nested UserInfo of b_uid.
 */
public class UserBlack {

	public int b_uid;
	/**
	 * Holds a reference, so getB_user_info returns the same UserInfo instance, and nothing keeps
	 * its uid equal to b_uid.
	 */
	public UserInfo b_user_info;
	public int bid;
	public int created_time;
	public int uid;

	public int getB_uid() {
		return b_uid;
	}

	public UserInfo getB_user_info() {
		return b_user_info;
	}

	public int getBid() {
		return bid;
	}

	public int getCreated_time() {
		return created_time;
	}

	public int getUid() {
		return uid;
	}

	public void setB_uid(int b_uid) {
		this.b_uid = b_uid;
	}

	public void setB_user_info(UserInfo b_user_info) {
		this.b_user_info = b_user_info;
	}

	public void setBid(int bid) {
		this.bid = bid;
	}

	public void setCreated_time(int created_time) {
		this.created_time = created_time;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
