/*
 * Holds one school's profile as a flat mutable record, with ids and some scores as ints and
 * descriptions, image references and score texts as strings. Each getter returns its field and
 * each setter assigns it with no checks, and since every field is also public, the methods are not
 * the only way in. The class overrides neither equals nor hashCode, so two instances with the same
 * sid still compare as different objects. ZsSchoolProfession embeds it as school_info.
 */
package com.zallano.mobile.bean;

public class ZsSchool {

    /**
     * This is an int that reads 0 until set. Like the other int fields, it cannot mark a value as
     * missing separately from zero.
     */
    public int sid;
    public int company_id;
    public int province_id;
    public String name;
    public String level_tag;
    public String address;
    public String city_name;
    /**
     * city_code is text, not a number, so any leading zeros in a code are kept.
     */
    public String city_code;
    public String cover_image; // 封面
    /**
     * This is one string, not a list, and this class does no splitting or parsing of it.
     */
    public String carousel_image;  // 轮播图
    public String description; // 简介
    /**
     * This is the only score held as an int. score_comment, score_des and the sc_ fields are
     * strings, so only this one can be compared numerically without parsing.
     */
    public int score_weight;   // 评分
    public String score_comment; // 评论
    public String score_des;   // 评分
    public String sc_employ; // 就业
    public String sc_profession; // 专业建设
    /**
     * ZsProfession also has an int field with this name. Each class keeps its own value, and
     * nothing here links the two.
     */
    public int follow_id;  // 关注id
    public String sc_teach;  // 教学
    public String sc_environment;  // 环境
    public String study_type_des;  // 招生方式
    public String finance_type_des;   // 收费
    /**
     * status and update_time are plain ints with no constants or checks attached, so the class
     * accepts any value, negatives included.
     */
    public int status;
    public int update_time;

    public String getAddress() {
        return address;
    }

    public String getCarousel_image() {
        return carousel_image;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getDescription() {
        return description;
    }

    public String getFinance_type_des() {
        return finance_type_des;
    }

    public int getFollow_id() {
        return follow_id;
    }

    public String getLevel_tag() {
        return level_tag;
    }

    public String getName() {
        return name;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String getSc_employ() {
        return sc_employ;
    }

    public String getSc_environment() {
        return sc_environment;
    }

    public String getSc_profession() {
        return sc_profession;
    }

    public String getSc_teach() {
        return sc_teach;
    }

    public String getScore_comment() {
        return score_comment;
    }

    public String getScore_des() {
        return score_des;
    }

    public int getScore_weight() {
        return score_weight;
    }

    public int getSid() {
        return sid;
    }

    public int getStatus() {
        return status;
    }

    public String getStudy_type_des() {
        return study_type_des;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarousel_image(String carousel_image) {
        this.carousel_image = carousel_image;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinance_type_des(String finance_type_des) {
        this.finance_type_des = finance_type_des;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public void setLevel_tag(String level_tag) {
        this.level_tag = level_tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setSc_employ(String sc_employ) {
        this.sc_employ = sc_employ;
    }

    public void setSc_environment(String sc_environment) {
        this.sc_environment = sc_environment;
    }

    public void setSc_profession(String sc_profession) {
        this.sc_profession = sc_profession;
    }

    public void setSc_teach(String sc_teach) {
        this.sc_teach = sc_teach;
    }

    public void setScore_comment(String score_comment) {
        this.score_comment = score_comment;
    }

    public void setScore_des(String score_des) {
        this.score_des = score_des;
    }

    public void setScore_weight(int score_weight) {
        this.score_weight = score_weight;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudy_type_des(String study_type_des) {
        this.study_type_des = study_type_des;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

}
