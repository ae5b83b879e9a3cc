/*
 * Holds one region record with its own id, a parent_id and a level, plus a name and two codes,
 * each with a plain getter and setter.
 */
package com.zallano.mobile.bean;

// 地区：省、市、区县
public class DistrictItem {

    public int id;
    public int parent_id;
    public String district_name;
    /**
     * The codes are Strings, so a code with leading zeros keeps them; stored as an int, "0571"
     * would become 571.
     */
    public String district_code;
    public String city_code;
    /**
     * Nothing here enforces the range; a value outside 1 to 3 is stored unchanged.
     */
    public int level;           // 1 省, 2 市, 3 区县

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public int getLevel() {
        return level;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
