package com.zallano.mobile.bean;

/**
 * Holds a numeric return_code with its return_info text, and return_info is null until it is set.
 */
public class SimpleReturn {

	public int return_code;
	public String return_info;

	public int getReturn_code() {
		return return_code;
	}

	public String getReturn_info() {
		return return_info;
	}

	public void setReturn_code(int return_code) {
		this.return_code = return_code;
	}

	public void setReturn_info(String return_info) {
		this.return_info = return_info;
	}
}
