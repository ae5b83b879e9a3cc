/*
 * Pairs an int value with a display name for one filter option.
 */
package com.zallano.mobile.bean;

// 筛选项，value 为 -1 表示不限
public class ZsSelectionItem {

    public int value;
    public String name;

    public ZsSelectionItem() {
    }

    public ZsSelectionItem(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the same field as getValue, so both names read one value; an unrestricted item gives
     * -1 from each.
     */
    public int getId() {
        return value;
    }

    public String getName() {
        return name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

}
