/*
 * Keeps the withdrawable state of one account as a mutable record of public fields. The
 * pass-through accessors apply no checks.
 */
package com.zallano.mobile.bean;

public class WithdrawAccount {

    /**
     * This amount is an int, unlike the text amount in Withdraw. It defaults to 0, so an unset
     * value reads the same as a real zero.
     */
    public int money_available;
    public String bill_ids;
    public String alipay_account;
    public String alipay_name;
    public int last_time;

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getBill_ids() {
        return bill_ids;
    }

    public int getLast_time() {
        return last_time;
    }

    public int getMoney_available() {
        return money_available;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setBill_ids(String bill_ids) {
        this.bill_ids = bill_ids;
    }

    public void setLast_time(int last_time) {
        this.last_time = last_time;
    }

    public void setMoney_available(int money_available) {
        this.money_available = money_available;
    }
}
