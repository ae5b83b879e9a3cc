/*
 * Holds four category scores as ints, each with a plain getter and setter.
 */
package com.zallano.mobile.bean;

// 我的工厂评分
public class CpCompanyScore {

    /**
     * Same names as the text fields in CpCompany, but int here, so an unset score reads as 0
     * rather than null.
     */
    public int sc_salary;
    public int sc_work;
    public int sc_live;
    public int sc_develop;

    public int getSc_salary() {
        return sc_salary;
    }

    public int getSc_work() {
        return sc_work;
    }

    public int getSc_live() {
        return sc_live;
    }

    public int getSc_develop() {
        return sc_develop;
    }

    public void setSc_salary(int sc_salary) {
        this.sc_salary = sc_salary;
    }

    public void setSc_work(int sc_work) {
        this.sc_work = sc_work;
    }

    public void setSc_live(int sc_live) {
        this.sc_live = sc_live;
    }

    public void setSc_develop(int sc_develop) {
        this.sc_develop = sc_develop;
    }
}
