/*
 * Holds one company area: an int aid with a name and an address, each exposed through a plain
 * getter and setter that store values unchecked.
 */
package com.zallano.mobile.bean;

// 工厂厂区
public class CpCompanyArea {

    public int aid;
    public String name;
    public String address;

    public int getAid() {
        return aid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
