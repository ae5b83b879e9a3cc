package com.zallano.mobile.bean;

/**
 * Holds update data: the newest and lowest version numbers, a version name, a download URL, a file
 * size and a description.
 */
public class VersionInfo {

	public String download_url;
	/**
	 * Held as a String, so a caller has to parse it before comparing it with any number.
	 */
	public String file_size;
	public String update_des;
	/**
	 * Both version numbers are ints, so they can be compared by number with no parsing.
	 * version_name is a separate String, and nothing keeps it in step with either number.
	 */
	public int version_latest;
	public int version_lowest;
	public String version_name;	

	public String getDownload_url() {
		return download_url;
	}
	
	public String getFile_size() {
		return file_size;
	}
	
	public String getUpdate_des() {
		return update_des;
	}

	public int getVersion_latest() {
		return version_latest;
	}
	
	public int getVersion_lowest() {
		return version_lowest;
	}
	
	public String getVersion_name() {
		return version_name;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}
	
	public void setFile_size(String file_size) {
		this.file_size = file_size;
	}
	
	public void setUpdate_des(String update_des) {
		this.update_des = update_des;
	}

	public void setVersion_latest(int version_latest) {
		this.version_latest = version_latest;
	}
	
	public void setVersion_lowest(int version_lowest) {
		this.version_lowest = version_lowest;
	}
	
	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}
}
