/*
 * Holds one ranking list entry: its id rid, name, description and cover image. They are public
 * fields with plain getters and setters and no checks, so unset fields stay 0 or null.
 */
package com.zallano.mobile.bean;

// 排行榜
public class ZsRank {

    public int rid;
    public String name;
    public String description;
    public String cover_image;

    public int getRid() {
        return rid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
}
