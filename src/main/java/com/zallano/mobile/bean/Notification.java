/*
 * Holds one notification record as public fields with plain getters and setters, and nothing
 * checks or converts values on either path. The sender's details sit in a nested UserInfo object
 * next to from_uid. Nothing keeps the two in step, so a caller that sets one must also set the
 * other. Fields never set stay 0 or null, and no getter puts a default in their place.
 */
package com.zallano.mobile.bean;

public class Notification {

	public String content;
	public int created_time;
	public int from_uid;
	/**
	 * Holds a reference, so getFrom_user_info returns this same UserInfo instance, and changes
	 * made through it show up here.
	 */
	public UserInfo from_user_info;
	public int nid;
	public int node_id;
	/**
	 * Stored apart from node_id, and nothing in this class ties the two values together.
	 */
	public int node_id_sel;
	public int node_type;
	public String param;
	public String quote;
	public int type;
	public int uid;

	public String getContent() {
		return content;
	}

	public int getCreated_time() {
		return created_time;
	}

	public int getFrom_uid() {
		return from_uid;
	}

	public UserInfo getFrom_user_info() {
		return from_user_info;
	}

	public int getNid() {
		return nid;
	}

	public int getNode_id() {
		return node_id;
	}
	
	public int getNode_id_sel() {
		return node_id_sel;
	}
	
	public int getNode_type() {
		return node_type;
	}

	public String getParam() {
		return param;
	}

	public String getQuote() {
		return quote;
	}

	public int getType() {
		return type;
	}

	public int getUid() {
		return uid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreated_time(int created_time) {
		this.created_time = created_time;
	}

	public void setFrom_uid(int from_uid) {
		this.from_uid = from_uid;
	}

	public void setFrom_user_info(UserInfo from_user_info) {
		this.from_user_info = from_user_info;
	}

	public void setNid(int nid) {
		this.nid = nid;
	}

	public void setNode_id(int node_id) {
		this.node_id = node_id;
	}
	
	public void setNode_id_sel(int node_id_sel) {
		this.node_id_sel = node_id_sel;
	}
	
	public void setNode_type(int node_type) {
		this.node_type = node_type;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setQuote(String quote) {
		this.quote = quote;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
