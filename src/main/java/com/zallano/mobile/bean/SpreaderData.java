package com.zallano.mobile.bean;

/**
 * Holds one set of figures as public fields with plain accessors: counts, money amounts, a share
 * text and a link. Money is not stored in one type: money_available is an int, while the other
 * three money fields are Strings. Code that compares or adds them has to parse the String ones
 * first. Unset counts read 0 and unset strings read null.
 */
public class SpreaderData {

	public int consult_num;
	public String kefu_url;
	public int limit_num;
	/**
	 * Held as an int, so it can keep no fraction. Any fractional amount has already lost its
	 * fraction before it reaches this field.
	 */
	public int money_available;
	public String money_consult;
	public String money_register;
	public String money_total;
	/**
	 * Returned exactly as stored, with no null check, so a caller that shows or shares it must
	 * deal with null.
	 */
	public String share_link_text;
	public int spread_num;

	public int getConsult_num() {
		return consult_num;
	}

	public String getKefu_url() {
		return kefu_url;
	}

	public int getLimit_num() {
		return limit_num;
	}

	public int getMoney_available() {
		return money_available;
	}

	public String getMoney_consult() {
		return money_consult;
	}

	public String getMoney_register() {
		return money_register;
	}

	public String getMoney_total() {
		return money_total;
	}

	public String getShare_link_text() {
		return share_link_text;
	}

	public int getSpread_num() {
		return spread_num;
	}

	public void setConsult_num(int consult_num) {
		this.consult_num = consult_num;
	}

	public void setKefu_url(String kefu_url) {
		this.kefu_url = kefu_url;
	}

	public void setLimit_num(int limit_num) {
		this.limit_num = limit_num;
	}

	public void setMoney_available(int money_available) {
		this.money_available = money_available;
	}

	public void setMoney_consult(String money_consult) {
		this.money_consult = money_consult;
	}

	public void setMoney_register(String money_register) {
		this.money_register = money_register;
	}

	public void setMoney_total(String money_total) {
		this.money_total = money_total;
	}

	public void setShare_link_text(String share_link_text) {
		this.share_link_text = share_link_text;
	}

	public void setSpread_num(int spread_num) {
		this.spread_num = spread_num;
	}
}
