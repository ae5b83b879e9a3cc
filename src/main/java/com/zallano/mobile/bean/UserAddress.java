package com.zallano.mobile.bean;

/**
 * Holds one address record, keyed by aid and owned by uid, as public fields with plain accessors.
 * Region codes and the phone number are Strings, so leading zeros and other characters are kept
 * just as they arrive. Only the district has both a code and a name here; the city has only a
 * code.
 */
public class UserAddress {

	public String address_detail;
	public int aid;
	/**
	 * Because city_code is a String, an entry such as "010" keeps its leading zero, which an int
	 * field would drop.
	 */
	public String city_code;
	public String contact_name;
	/**
	 * Stored as free text with no format check. Any checks on it are up to the caller.
	 */
	public String contact_tel;
	public String district_code;
	public String district_name;
	public int uid;	

	public String getAddress_detail() {
		return address_detail;
	}
	
	public int getAid() {
		return aid;
	}
	
	public String getCity_code() {
		return city_code;
	}
	
	public String getContact_name() {
		return contact_name;
	}

	public String getContact_tel() {
		return contact_tel;
	}
	
	public String getDistrict_code() {
		return district_code;
	}
	
	public String getDistrict_name() {
		return district_name;
	}

	public int getUid() {
		return uid;
	}

	public void setAddress_detail(String address_detail) {
		this.address_detail = address_detail;
	}
	
	public void setAid(int aid) {
		this.aid = aid;
	}
	
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	
	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}
	
	public void setContact_tel(String contact_tel) {
		this.contact_tel = contact_tel;
	}
	
	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}
	
	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}
}
