package com.zallano.mobile.bean;

/**
 * Holds one group record keyed by gid, linking a city code and city name to an image reference.
 */
public class WeixinGroup {

	/**
	 * As in UserInfo and UserAddress, city_code is a String, so leading zeros are kept when codes
	 * are compared.
	 */
	public String city_code;
	public String city_name;
	public int gid;
	public String weixin_img;
	
	public String getCity_code() {
		return city_code;
	}
	
	public String getCity_name() {
		return city_name;
	}
	
	public int getGid() {
		return gid;
	}
	
	public String getWeixin_img() {
		return weixin_img;
	}
	
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	
	public void setGid(int gid) {
		this.gid = gid;
	}
	
	public void setWeixin_img(String weixin_img) {
		this.weixin_img = weixin_img;
	}
}
