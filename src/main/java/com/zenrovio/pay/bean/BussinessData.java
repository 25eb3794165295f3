/*
 * Order row bean with six string fields, filled by fastjson from keys of the same names.
 */
package com.zenrovio.pay.bean;

/**
 * One business order row. Amounts and times are kept as the server's strings.
 */
public class BussinessData {

    private String order_no;
    /**
     * order_money, gift_money and pay_money stay strings, so no rounding happens; any sum needs
     * parsing plus a null check for absent keys.
     */
    private String order_money;
    private String gift_money;
    private String pay_money;
    /**
     * pay_time is not parsed into a date.
     */
    private String pay_time;
    /**
     * pay_status_desc is display text; this bean keeps no status code.
     */
    private String pay_status_desc;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getGift_money() {
        return gift_money;
    }

    public void setGift_money(String gift_money) {
        this.gift_money = gift_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_status_desc() {
        return pay_status_desc;
    }

    public void setPay_status_desc(String pay_status_desc) {
        this.pay_status_desc = pay_status_desc;
    }
}
