package com.zallano.mobile.bean;

/**
 * Holds one bargain entry: a name, a pid, a platform_type, a price, a web_url and a weight, as
 * public fields with plain accessors.
 */
public class ProductBargain {

	public String name;
	public int pid;
	public int platform_type;
	/**
	 * Kept as a String here, while ProductInfo keeps price as a double. Any arithmetic needs the
	 * caller to parse this value first, and parsing fails on null or text that is not a number.
	 */
	public String price;
	public String web_url;
	public int weight;

	public String getName() {
		return name;
	}

	public int getPid() {
		return pid;
	}

	public int getPlatform_type() {
		return platform_type;
	}

	public String getPrice() {
		return price;
	}

	public String getWeb_url() {
		return web_url;
	}

	public int getWeight() {
		return weight;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setPlatform_type(int platform_type) {
		this.platform_type = platform_type;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}
}
