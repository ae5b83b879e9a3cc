/*
 * Pairs a category name with a list of ZsProfession entries.
 */
package com.zallano.mobile.bean;

import java.util.List;

// 专业分类
public class ZsProfessionCate {

    public List<ZsProfession> professionList;
    public String name;

    public String getName() {
        return name;
    }

    public List<ZsProfession> getProfessionList() {
        return professionList;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getProfessionList.
     */
    public void setProfessionList(List<ZsProfession> professionList) {
        this.professionList = professionList;
    }

}
