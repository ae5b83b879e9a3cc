/*
 * Holds one bestselling pack as plain data: product_id, title, cover image string, price and
 * description. Each is a public field with a getter and setter and no checks.
 */
package com.zallano.mobile.bean;

// 热销礼包
public class MallPack {

    public int product_id;
    public String title;
    public String cover_image;
    /**
     * A double, so a price such as 19.9 is stored as the nearest binary value; PriceView and
     * MemberPriceView print such values with two decimals.
     */
    public double price;
    public String description;

    public int getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
