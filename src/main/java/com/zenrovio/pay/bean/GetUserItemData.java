/*
 * Holds one list row as three unchecked strings; money and pay_time keep the exact text that was
 * set, so any number or date handling is left to the caller.
 */
package com.zenrovio.pay.bean;

/**
 * One row of the customer-development list (biz/orders/toker).
 */
public class GetUserItemData {

    private String title;
    private String money;
    private String pay_time;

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

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}
