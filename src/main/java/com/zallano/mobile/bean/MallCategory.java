/*
 * Holds one mall product category as an id, a display name and an icon kept as an int resource id.
 * It can be built empty and filled by setters, or built whole by the three-argument constructor.
 */
package com.zallano.mobile.bean;

// 商城商品分类
public class MallCategory {

    public int cid;
    public String name;
    public int icon; // 分类图标（drawable）

    public MallCategory() {
    }

    public MallCategory(int cid, String name, int icon) {
        this.cid = cid;
        this.name = name;
        this.icon = icon;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

}
