/*
 * Holds the agent's profile as four unchecked strings; cash_money stays text, so arithmetic on the
 * balance needs a parse first, and last_login keeps the time format it was set with.
 */
package com.zenrovio.pay.bean;

/**
 * The agent's own data (agent/users/info). cash_money is the balance text.
 */
public class UserNewInfoBean {

    private String username;
    /**
     * avatar is stored as given, with no check of its form.
     */
    private String avatar;
    private String cash_money;
    private String last_login;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }
}
