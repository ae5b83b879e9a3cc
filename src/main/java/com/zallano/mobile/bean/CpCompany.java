/*
 * Data holder for one company record: its identity and descriptive text, an int score, and two
 * sets of four text fields for the rating categories, each field with a getter and a setter. All
 * getters come first and all setters follow them. Neither getters nor setters check or convert
 * values, so every rating figure stays as the text it was stored as.
 */
package com.zallano.mobile.bean;

// 工厂企业
public class CpCompany {

    public int cid;
    /**
     * The only int besides cid; the rating itself is kept separately, as text, in score_des.
     */
    public int score;  // 排序分值
    public String name;
    public String cover_image;  // 封面
    public String city_name;
    public String address;
    public String scale;  // 规模
    public String industry;  // 行业
    /**
     * A String rather than a number, so comparing or summing capitals needs parsing first.
     */
    public String capital;  // 注册资本
    public String description;  // 简介
    public String score_des;  // 评分
    /**
     * Also a String: a count such as "12" has to be parsed before it is added or compared
     * numerically, since "12" sorts before "9" as text.
     */
    public String sc_count;  // 评分人数
    public String sc_credit_data;  // 企业信誉
    public String sc_scale_data;  // 行业规模
    /**
     * First of four _pro fields; the same four category stems reappear below without the suffix.
     */
    public String sc_salary_pro;  // 薪酬水平
    public String sc_work_pro;  // 工作环境
    public String sc_live_pro;  // 生活条件
    public String sc_develop_pro;  // 晋升空间
    /**
     * These four names match the fields of CpCompanyScore, but here they are Strings while there
     * they are ints, so values cannot move between the two classes without conversion.
     */
    public String sc_salary;  // 薪资福利
    /**
     * Shares its label with sc_work_pro above, and sc_live shares one with sc_live_pro; only the
     * _pro suffix tells each pair apart in code.
     */
    public String sc_work;  // 工作环境
    public String sc_live;  // 生活条件
    public String sc_develop;  // 个人发展

    public int getCid() {
        return cid;
    }

    public int getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getAddress() {
        return address;
    }

    public String getScale() {
        return scale;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCapital() {
        return capital;
    }

    public String getDescription() {
        return description;
    }

    public String getScore_des() {
        return score_des;
    }

    public String getSc_count() {
        return sc_count;
    }

    public String getSc_credit_data() {
        return sc_credit_data;
    }

    public String getSc_scale_data() {
        return sc_scale_data;
    }

    public String getSc_salary_pro() {
        return sc_salary_pro;
    }

    public String getSc_work_pro() {
        return sc_work_pro;
    }

    public String getSc_live_pro() {
        return sc_live_pro;
    }

    public String getSc_develop_pro() {
        return sc_develop_pro;
    }

    public String getSc_salary() {
        return sc_salary;
    }

    public String getSc_work() {
        return sc_work;
    }

    public String getSc_live() {
        return sc_live;
    }

    public String getSc_develop() {
        return sc_develop;
    }

    /**
     * Setters store values as given; null or empty strings are accepted.
     */
    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScore_des(String score_des) {
        this.score_des = score_des;
    }

    public void setSc_count(String sc_count) {
        this.sc_count = sc_count;
    }

    public void setSc_credit_data(String sc_credit_data) {
        this.sc_credit_data = sc_credit_data;
    }

    public void setSc_scale_data(String sc_scale_data) {
        this.sc_scale_data = sc_scale_data;
    }

    public void setSc_salary_pro(String sc_salary_pro) {
        this.sc_salary_pro = sc_salary_pro;
    }

    public void setSc_work_pro(String sc_work_pro) {
        this.sc_work_pro = sc_work_pro;
    }

    public void setSc_live_pro(String sc_live_pro) {
        this.sc_live_pro = sc_live_pro;
    }

    public void setSc_develop_pro(String sc_develop_pro) {
        this.sc_develop_pro = sc_develop_pro;
    }

    public void setSc_salary(String sc_salary) {
        this.sc_salary = sc_salary;
    }

    public void setSc_work(String sc_work) {
        this.sc_work = sc_work;
    }

    public void setSc_live(String sc_live) {
        this.sc_live = sc_live;
    }

    public void setSc_develop(String sc_develop) {
        this.sc_develop = sc_develop;
    }
}
