/*
 * Holds one detail content block as three strings: a title, body text and an image path. They are
 * set and read through plain getters and setters with no checks, so any may be null.
 */
package com.zallano.mobile.bean;

// 详情内容块：标题、正文和一张配图
public class NodeDetail {

    public String title;
    public String content;
    public String image;  // 图片路径

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
