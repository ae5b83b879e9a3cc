/*
 * Holds two strings, an image path and a description, each with a plain getter and setter that
 * store values as given.
 */
package com.zallano.mobile.bean;

// 个人助理
public class CpJobAsisst {

    public String image;       // 二维码图片路径
    public String description; // 说明文字

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
