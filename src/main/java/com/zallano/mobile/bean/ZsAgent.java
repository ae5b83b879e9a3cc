/*
 * Carries an agent's summary counters and income figures as one flat mutable record. Each accessor
 * only returns or assigns its field, and the fields are public as well. No code here relates one
 * counter to another, so each value is stored exactly as it is given.
 */
package com.zallano.mobile.bean;

// 代理信息
public class ZsAgent {

    /**
     * The counts are ints that start at 0, so a counter that was never filled cannot be told apart
     * from a genuine zero.
     */
    public int count_arrive;   // 报到人数
    public int count_consult;  // 咨询人数
    public int count_pay;      // 缴费人数
    public int count_reg;      // 报名人数
    public int count_self_rec;
    public int count_spreader; // 招募人数
    public int count_spreader_rec;
    /**
     * The income figures are text while the counts are numeric. Adding or comparing them means
     * parsing first, and an unset one returns null rather than 0.
     */
    public String income_total;    // 总收入
    public String income_withdraw;
    public String url;

    public int getCount_arrive() {
        return count_arrive;
    }

    public int getCount_consult() {
        return count_consult;
    }

    public int getCount_pay() {
        return count_pay;
    }

    public int getCount_reg() {
        return count_reg;
    }

    public int getCount_self_rec() {
        return count_self_rec;
    }

    public int getCount_spreader() {
        return count_spreader;
    }

    public int getCount_spreader_rec() {
        return count_spreader_rec;
    }

    public String getIncome_total() {
        return income_total;
    }

    public String getIncome_withdraw() {
        return income_withdraw;
    }

    public String getUrl() {
        return url;
    }

    public void setCount_arrive(int count_arrive) {
        this.count_arrive = count_arrive;
    }

    public void setCount_consult(int count_consult) {
        this.count_consult = count_consult;
    }

    public void setCount_pay(int count_pay) {
        this.count_pay = count_pay;
    }

    public void setCount_reg(int count_reg) {
        this.count_reg = count_reg;
    }

    public void setCount_self_rec(int count_self_rec) {
        this.count_self_rec = count_self_rec;
    }

    public void setCount_spreader(int count_spreader) {
        this.count_spreader = count_spreader;
    }

    public void setCount_spreader_rec(int count_spreader_rec) {
        this.count_spreader_rec = count_spreader_rec;
    }

    public void setIncome_total(String income_total) {
        this.income_total = income_total;
    }

    public void setIncome_withdraw(String income_withdraw) {
        this.income_withdraw = income_withdraw;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
