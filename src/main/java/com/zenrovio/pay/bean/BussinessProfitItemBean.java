package com.zenrovio.pay.bean;

/**
 * One business profit row (agent/profit/biz).
 */
public class BussinessProfitItemBean {

    private String biz_name;
    private String money;
    private String created;

    public String getBiz_name() {
        return biz_name;
    }

    public void setBiz_name(String biz_name) {
        this.biz_name = biz_name;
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
