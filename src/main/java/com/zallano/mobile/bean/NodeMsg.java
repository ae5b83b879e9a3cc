/*
 * Describes a content card sent to customer service: node type and id, plus the name, image and
 * price shown on the card. Each is a public field with a getter and setter.
 */
package com.zallano.mobile.bean;

// 发给客服的内容卡片（node_type 1 = 商品）
public class NodeMsg {

    public int node_type;
    public int node_id;
    public String name;
    public String image;
    /**
     * Kept as a String, unlike the double prices elsewhere, so it is stored as given and never
     * formatted or compared as a number here.
     */
    public String price;

    public int getNode_type() {
        return node_type;
    }

    public int getNode_id() {
        return node_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
