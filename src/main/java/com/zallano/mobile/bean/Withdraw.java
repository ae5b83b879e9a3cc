/*
 * Holds one withdrawal record as plain public fields with matching getters and setters. None of
 * the accessors validates, converts or copies anything, and because the fields are public, code
 * can read or write them without going through the methods. The class declares no constructor, so
 * it starts empty and is filled field by field.
 */
package com.zallano.mobile.bean;

public class Withdraw {

    /**
     * The amount is kept as text, not as a number, so any sum or comparison must parse it first.
     * It stays null until it is set.
     */
    public String money;
    public int uid;
    public int wid;
    public int shop_type;
    public int created_time;
    public String pay_account;
    public String pay_account_name;
    public String reason;
    public int status;

    public int getCreated_time() {
        return created_time;
    }

    public String getMoney() {
        return money;
    }

    public String getPay_account() {
        return pay_account;
    }

    public String getPay_account_name() {
        return pay_account_name;
    }

    public String getReason() {
        return reason;
    }

    public int getShop_type() {
        return shop_type;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public int getWid() {
        return wid;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public void setPay_account_name(String pay_account_name) {
        this.pay_account_name = pay_account_name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }
}
