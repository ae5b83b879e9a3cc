/*
 * Links a profession to a school as a flat mutable record, and can also carry the school's full
 * profile as a nested ZsSchool. Its accessors return and assign fields directly, and the fields
 * are public as well.
 */
package com.zallano.mobile.bean;

public class ZsSchoolProfession {

    public String description; // 专业简介
    public String future;  // 职业前景
    /**
     * The fee and both study-length fields are strings, so they are shown as given and need
     * parsing before any arithmetic.
     */
    public String learn_price; // 学费
    public String learn_year;  // 学习年限
    public String learn_year_des;  // 学习年限
    public String name; // 专业名称
    /**
     * profession_id and school_id are plain ints that default to 0 and are not checked against any
     * other object.
     */
    public int profession_id;
    public int school_id;
    public String specials;    // 特色
    public int spid;
    public int status;
    public int weight;

    /**
     * This is null until set. school_id and school_info are set separately, so nothing here makes
     * school_info.sid match school_id.
     */
    public ZsSchool school_info;

    public String getDescription() {
        return description;
    }

    public String getFuture() {
        return future;
    }

    public String getLearn_price() {
        return learn_price;
    }

    public String getLearn_year() {
        return learn_year;
    }

    public String getLearn_year_des() {
        return learn_year_des;
    }

    public String getName() {
        return name;
    }

    public int getProfession_id() {
        return profession_id;
    }

    public int getSchool_id() {
        return school_id;
    }

    public ZsSchool getSchool_info() {
        return school_info;
    }

    public String getSpecials() {
        return specials;
    }

    public int getSpid() {
        return spid;
    }

    public int getStatus() {
        return status;
    }

    public int getWeight() {
        return weight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFuture(String future) {
        this.future = future;
    }

    public void setLearn_price(String learn_price) {
        this.learn_price = learn_price;
    }

    public void setLearn_year(String learn_year) {
        this.learn_year = learn_year;
    }

    public void setLearn_year_des(String learn_year_des) {
        this.learn_year_des = learn_year_des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfession_id(int profession_id) {
        this.profession_id = profession_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    /**
     * Stores the given ZsSchool itself, so edits made through either reference change the same
     * object.
     */
    public void setSchool_info(ZsSchool school_info) {
        this.school_info = school_info;
    }

    public void setSpecials(String specials) {
        this.specials = specials;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

}
