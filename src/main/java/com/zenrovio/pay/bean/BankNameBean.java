/*
 * Holds one bank's id, display name and icon as strings; fastjson fills them through the setters
 * by matching key names.
 */
package com.zenrovio.pay.bean;

/**
 * One bank of the bank picker (agent/card/bank-list).
 */
public class BankNameBean {

    /**
     * Same name and String type as BankCardBean.bank_id.
     */
    private String bank_id;
    private String name;
    private String icon;

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
