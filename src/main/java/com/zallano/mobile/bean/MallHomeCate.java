/*
 * Carries one home-page category block: its id cid, name, cover image string and description. Each
 * is a public field with a plain getter and setter and no checks, so any unset field stays 0 or
 * null.
 */
package com.zallano.mobile.bean;

// 商城首页分类板块，点击进入该分类的商品列表
public class MallHomeCate {

    public int cid;
    public String name;
    public String cover_image;
    public String description;

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getDescription() {
        return description;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
