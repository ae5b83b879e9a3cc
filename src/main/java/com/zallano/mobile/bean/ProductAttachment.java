/*
 * Holds one attachment record keyed by aid, with a pid, a count and two prices, all as public
 * fields with plain accessors. Getters return the fields as they are, so a record that was never
 * filled in reads 0 for every number and null for attachment.
 */
package com.zallano.mobile.bean;

public class ProductAttachment {

	public int aid;
	public String attachment;
	public int count;
	public int created_time;
	public int pid;
	/**
	 * Both price fields are doubles, so decimal amounts such as 0.1 are not stored exactly. Sums
	 * of several values can drift by small fractions unless the caller rounds them.
	 */
	public double price;
	public double price_member;
	public int uid;

	public int getAid() {
		return aid;
	}

	public String getAttachment() {
		return attachment;
	}

	public int getCount() {
		return count;
	}

	public int getCreated_time() {
		return created_time;
	}

	public int getPid() {
		return pid;
	}

	public double getPrice() {
		return price;
	}

	public double getPrice_member() {
		return price_member;
	}

	public int getUid() {
		return uid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCreated_time(int created_time) {
		this.created_time = created_time;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setPrice_member(double price_member) {
		this.price_member = price_member;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
