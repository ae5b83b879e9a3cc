package com.zallano.mobile.bean;

/**
 * Holds a user's profile, counters, role values and wallet balance as public fields with plain
 * accessors. getBirthday and getSignature are the only getters that guard against null. They
 * return "" when the field is null, but they leave the field null. ProductInfo.getOptionSelect
 * works differently, because it writes its default back. Every other String getter can return
 * null, and every unset int reads 0.
 */
public class UserInfo {

	public String birthday;
	public int cat_num;
	public int circle_id;
	public String circle_name;
	public String city_code;
	public String city_name;
	public int customer_role_type;
	public int default_pid;
	/**
	 * The counters are plain ints with no lower bound check, so setters accept negative values.
	 */
	public int fan_num;
	public int follow_num;
	public int gender;
	/**
	 * These role values are ints rather than booleans, so callers compare them against numbers,
	 * and the class accepts any int.
	 */
	public int is_agent;
	public int is_spreader;
	public int like_num;
	/**
	 * Stored as a plain int with no unit defined in this class, and 0 covers both "unset" and a
	 * real value of 0.
	 */
	public int member_expire_time;
	public int new_noti_num;
	public String nickname;
	public String pet_experience;
	public int profession_num;
	public int school_num;
	public String signature;	
	public int student_role;
	public int uid;
	public int user_level;
	public int user_type;
	/**
	 * Kept as a double, so balances with cents are not exact, and adding many of them up can drift
	 * slightly.
	 */
	public double wallet_balance;
	
	public String getBirthday() {
		// The field itself stays null here. getBirthday() returns "" while the public birthday
		// field is still null, so code that checks the field directly takes a different path.
		return birthday == null ? "" : birthday;
	}
	
	public int getCat_num() {
		return cat_num;
	}
	
	public int getCircle_id() {
		return circle_id;
	}
	
	public String getCircle_name() {
		return circle_name;
	}

	public String getCity_code() {
		return city_code;
	}
	
	public String getCity_name() {
		return city_name;
	}
	
	public int getCustomer_role_type() {
		return customer_role_type;
	}

	public int getDefault_pid() {
		return default_pid;
	}

	public int getFan_num() {
		return fan_num;
	}

	public int getFollow_num() {
		return follow_num;
	}

	public int getGender() {
		return gender;
	}

	public int getIs_agent() {
		return is_agent;
	}
	
	public int getIs_spreader() {
		return is_spreader;
	}

	public int getLike_num() {
		return like_num;
	}

	public int getMember_expire_time() {
		return member_expire_time;
	}

	public int getNew_noti_num() {
		return new_noti_num;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPet_experience() {
		return pet_experience;
	}
	
	public int getProfession_num() {
		return profession_num;
	}
	
	public int getSchool_num() {
		return school_num;
	}

	public String getSignature() {
		// Same guard as getBirthday: a null signature gives "" without changing the field.
		return signature == null ? "" : signature;
	}
	
	public int getStudent_role() {
		return student_role;
	}
	
	public int getUid() {
		return uid;
	}

	public int getUser_level() {
		return user_level;
	}
	
	public int getUser_type() {
		return user_type;
	}

	public double getWallet_balance() {
		return wallet_balance;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	
	public void setCat_num(int cat_num) {
		this.cat_num = cat_num;
	}

	public void setCircle_id(int circle_id) {
		this.circle_id = circle_id;
	}
	
	public void setCircle_name(String circle_name) {
		this.circle_name = circle_name;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	
	public void setCustomer_role_type(int customer_role_type) {
		this.customer_role_type = customer_role_type;
	}

	public void setDefault_pid(int default_pid) {
		this.default_pid = default_pid;
	}

	public void setFan_num(int fan_num) {
		this.fan_num = fan_num;
	}

	public void setFollow_num(int follow_num) {
		this.follow_num = follow_num;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setIs_agent(int is_agent) {
		this.is_agent = is_agent;
	}
	
	public void setIs_spreader(int is_spreader) {
		this.is_spreader = is_spreader;
	}

	public void setLike_num(int like_num) {
		this.like_num = like_num;
	}

	public void setMember_expire_time(int member_expire_time) {
		this.member_expire_time = member_expire_time;
	}

	public void setNew_noti_num(int new_noti_num) {
		this.new_noti_num = new_noti_num;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public void setPet_experience(String pet_experience) {
		this.pet_experience = pet_experience;
	}
	
	public void setProfession_num(int profession_num) {
		this.profession_num = profession_num;
	}
	
	public void setSchool_num(int school_num) {
		this.school_num = school_num;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	public void setStudent_role(int student_role) {
		this.student_role = student_role;
	}
	
	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUser_level(int user_level) {
		this.user_level = user_level;
	}
	
	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

	public void setWallet_balance(double wallet_balance) {
		this.wallet_balance = wallet_balance;
	}
}
