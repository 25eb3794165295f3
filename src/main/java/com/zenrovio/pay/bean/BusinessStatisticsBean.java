/*
 * Holds four amounts as text, each with its own getter and setter and no logic, so the calls can
 * come in any order. A field that was never set reads as null.
 */
package com.zenrovio.pay.bean;

public class BusinessStatisticsBean {

    /**
     * The values stay as strings, so a caller that needs arithmetic must parse them and handle
     * null or non-numeric text itself.
     */
    private String cash_money;
    private String amount_total;
    private String amount_today;
    private String amount_yesterday;

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getAmount_yesterday() {
        return amount_yesterday;
    }

    public void setAmount_yesterday(String amount_yesterday) {
        this.amount_yesterday = amount_yesterday;
    }

    public String getAmount_today() {
        return amount_today;
    }

    public void setAmount_today(String amount_today) {
        this.amount_today = amount_today;
    }

    public String getAmount_total() {
        return amount_total;
    }

    public void setAmount_total(String amount_total) {
        this.amount_total = amount_total;
    }
}
