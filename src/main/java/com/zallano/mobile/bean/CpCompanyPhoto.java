/*
 * Holds one entry of a company photo set: an int id, the image path as text and a title, each
 * reached through a plain getter and setter.
 */
package com.zallano.mobile.bean;

// 工厂相册
public class CpCompanyPhoto {

    public int id;
    public String image;  // 图片路径
    public String title;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
