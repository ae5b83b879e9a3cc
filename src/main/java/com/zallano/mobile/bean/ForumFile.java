/*
 * Describes one attachment of a post: a type code, a url and a second url held in video_img_url,
 * each with a plain getter and setter.
 */
package com.zallano.mobile.bean;

// 帖子附件：type 1 图片，2 视频
public class ForumFile {

    /**
     * Any int is accepted; values other than the two listed are stored unchanged.
     */
    public int type;
    public String url;
    public String video_img_url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo_img_url() {
        return video_img_url;
    }

    public void setVideo_img_url(String video_img_url) {
        this.video_img_url = video_img_url;
    }
}
