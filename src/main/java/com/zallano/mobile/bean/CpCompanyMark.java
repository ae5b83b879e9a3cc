/*
 * Holds one company tag: an int mid plus name and description text, with plain getters and setters
 * that pass values through without checks.
 */
package com.zallano.mobile.bean;

// 工厂标签
public class CpCompanyMark {

    public int mid;
    public String name;
    public String description;

    public int getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
