/*
 * Carries one brand from the brand section: its id bid, name, logo string and description. They
 * are public fields with plain getters and setters, and nothing is checked, so any may be null or
 * zero.
 */
package com.zallano.mobile.bean;

// 品牌专区的品牌，点击按品牌名搜索商品
public class MallIndexBrand {

    public int bid;
    public String name;
    public String logo;
    public String description;

    public int getBid() {
        return bid;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
