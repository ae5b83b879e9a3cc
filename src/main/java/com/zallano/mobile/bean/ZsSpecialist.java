/*
 * Holds one specialist's data: id sid, name, title, description and cover image. Each is a public
 * field with a plain getter and setter and no checks.
 */
package com.zallano.mobile.bean;

// 专家
public class ZsSpecialist {

    public int sid;
    public String name;
    public String title;  // 头衔
    public String description;
    /**
     * A raw image string; the views shown pass such strings through ImageUrls before loading them
     * with Glide.
     */
    public String cover_image;

    public int getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
}
