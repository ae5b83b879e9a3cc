/*
 * Describes one product inside a pack: a weight kept as free text, title, original price,
 * description, specification and cover image. Each is a public field with a getter and setter.
 */
package com.zallano.mobile.bean;

// 礼包内的商品
public class MallPackProduct {

    public String weight;//分量，如 500g
    public String title;
    /**
     * Defaults to 0 when never set; PriceView hides its original-price text for any value not
     * above 0, so a zero here shows no struck-through price if passed there.
     */
    public double price_origin;
    public String description;
    public String specification;
    public String cover_image;

    public String getWeight() {
        return weight;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice_origin() {
        return price_origin;
    }

    public String getDescription() {
        return description;
    }

    public String getSpecification() {
        return specification;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice_origin(double price_origin) {
        this.price_origin = price_origin;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
}
