/*
 * Holds the four strings of a share: title, description text, link and thumbnail image address.
 * Each is a public field with a plain getter and setter, and nothing is checked, so any may be
 * null or empty.
 */
package com.zallano.mobile.bean;

// 分享内容（share / share_info）
public class ShareBean {

    public String title;   // 标题
    public String content; // 描述
    public String url;     // 链接
    public String image;   // 缩略图地址

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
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

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
