/*
 * Holds three string fields (title, amount and creation time), filled by fastjson from same-named
 * keys and shown as given.
 */
package com.zenrovio.pay.bean;

/**
 * One business profit row (agent/profit/biz).
 */
public class BussinessProfitItemBean {

    private String title;
    /**
     * money is text; an absent key leaves it null.
     */
    private String money;
    private String created;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
