/*
 * Holds one bargain product with its id, name, cover image, normal price and price_bargain, each
 * with a plain getter and setter.
 */
package com.zallano.mobile.bean;

// 砍价商品
public class MallBargain {

    public int pid;
    public String name;
    public String cover_image;
    /**
     * Prices are doubles, so arithmetic on them can pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, and amounts shown to users need formatting.
     */
    public double price;
    public double price_bargain;//砍后价

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_bargain() {
        return price_bargain;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_bargain(double price_bargain) {
        this.price_bargain = price_bargain;
    }
}
