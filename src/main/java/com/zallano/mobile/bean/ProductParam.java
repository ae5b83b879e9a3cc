package com.zallano.mobile.bean;

/**
 * Holds the sale and period settings for one product, keyed by pid, as public fields with plain
 * accessors. Numbers default to 0 and strings to null, and nothing in the class checks ranges or
 * formats.
 */
public class ProductParam {

	public int attach_num;
	/**
	 * Counted in whole numbers, and the class accepts negative values without any check.
	 */
	public int period_day;
	public int pid;
	/**
	 * These three sale fields are Strings, while sale_limit and sale_weight are ints. Any numeric
	 * or boolean reading of them needs the caller to parse the text.
	 */
	public String sale_bargain;
	public String sale_date;
	public String sale_is_option;
	public int sale_limit;
	/**
	 * Stored as a bare int with no link to another object. A value of 0 looks the same whether it
	 * was set to 0 or never set.
	 */
	public int sale_related_pid;
	public int sale_weight;

	public int getAttach_num() {
		return attach_num;
	}

	public int getPeriod_day() {
		return period_day;
	}

	public int getPid() {
		return pid;
	}

	public String getSale_bargain() {
		return sale_bargain;
	}

	public String getSale_date() {
		return sale_date;
	}

	public String getSale_is_option() {
		return sale_is_option;
	}

	public int getSale_limit() {
		return sale_limit;
	}

	public int getSale_related_pid() {
		return sale_related_pid;
	}

	public int getSale_weight() {
		return sale_weight;
	}

	public void setAttach_num(int attach_num) {
		this.attach_num = attach_num;
	}

	public void setPeriod_day(int period_day) {
		this.period_day = period_day;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setSale_bargain(String sale_bargain) {
		this.sale_bargain = sale_bargain;
	}

	public void setSale_date(String sale_date) {
		this.sale_date = sale_date;
	}

	public void setSale_is_option(String sale_is_option) {
		this.sale_is_option = sale_is_option;
	}

	public void setSale_limit(int sale_limit) {
		this.sale_limit = sale_limit;
	}

	public void setSale_related_pid(int sale_related_pid) {
		this.sale_related_pid = sale_related_pid;
	}

	public void setSale_weight(int sale_weight) {
		this.sale_weight = sale_weight;
	}
}
