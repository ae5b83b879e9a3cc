/*
 * Holds the four strings that describe one shared web page: title, content, url and image, each
 * with a plain getter and setter. No field is checked, so a missing url or image stays null.
 */
package com.zallano.mobile.bean;

// 微信分享网页
public class CpShare {

    public String title;
    public String content;
    public String url;
    public String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
