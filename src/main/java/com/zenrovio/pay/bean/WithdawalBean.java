/*
 * Holds one withdrawal record as six plain strings, each with a getter and setter and no parsing.
 */
package com.zenrovio.pay.bean;

/**
 * One withdrawal record; feel is the fee. Everything is kept as the server's strings.
 */
public class WithdawalBean {

    private String settle_desc;
    /**
     * card_no is text, so leading zeros and any non-digit characters are kept as set.
     */
    private String card_no;
    /**
     * No relation among money, true_money and feel is computed or checked here; each is only the
     * string last set.
     */
    private String money;
    private String true_money;
    private String feel;
    private String cash_time;

    public String getSettle_desc() {
        return settle_desc;
    }

    public void setSettle_desc(String settle_desc) {
        this.settle_desc = settle_desc;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTrue_money() {
        return true_money;
    }

    public void setTrue_money(String true_money) {
        this.true_money = true_money;
    }

    public String getFeel() {
        return feel;
    }

    public void setFeel(String feel) {
        this.feel = feel;
    }

    public String getCash_time() {
        return cash_time;
    }

    public void setCash_time(String cash_time) {
        this.cash_time = cash_time;
    }
}
