/*
 * Holds one banner image url and the pid of the product it links to, with plain getters and
 * setters.
 */
package com.zallano.mobile.bean;

// 商城轮播图，点击进入商品详情
public class MallBanner {

    public String img_url;
    public int pid;

    public String getImg_url() {
        return img_url;
    }

    public int getPid() {
        return pid;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
