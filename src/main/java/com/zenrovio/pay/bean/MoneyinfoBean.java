/*
 * Holds an integer status and five text amounts, each behind a getter and setter that neither
 * validate nor convert. Nothing links the fields to one another, so they can be set in any order
 * and each getter returns exactly the last value set.
 */
package com.zenrovio.pay.bean;

public class MoneyinfoBean {

    /**
     * As a primitive int, status defaults to 0 and can't be null. A status that was never set
     * therefore reads the same as an explicit 0.
     */
    private int status;
    /**
     * The money and profit values are strings; any that were never set read as null, and callers
     * must parse them before any arithmetic.
     */
    private String yesterday_money;
    private String yesterday_profit;
    private String yesterday_biz_profit;
    private String today_biz_profit;
    private String total_biz_profit;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getYesterday_money() {
        return yesterday_money;
    }

    public void setYesterday_money(String yesterday_money) {
        this.yesterday_money = yesterday_money;
    }

    public String getYesterday_profit() {
        return yesterday_profit;
    }

    public void setYesterday_profit(String yesterday_profit) {
        this.yesterday_profit = yesterday_profit;
    }

    public String getYesterday_biz_profit() {
        return yesterday_biz_profit;
    }

    public void setYesterday_biz_profit(String yesterday_biz_profit) {
        this.yesterday_biz_profit = yesterday_biz_profit;
    }

    public String getToday_biz_profit() {
        return today_biz_profit;
    }

    public void setToday_biz_profit(String today_biz_profit) {
        this.today_biz_profit = today_biz_profit;
    }

    public String getTotal_biz_profit() {
        return total_biz_profit;
    }

    public void setTotal_biz_profit(String total_biz_profit) {
        this.total_biz_profit = total_biz_profit;
    }
}
