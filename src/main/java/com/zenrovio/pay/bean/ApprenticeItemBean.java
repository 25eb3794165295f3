/*
 * Holds one downline agent's fields as strings, exactly as the list reply gives them; fastjson
 * fills them through the setters.
 */
package com.zenrovio.pay.bean;

/**
 * One row of the apprentice (downline agent) list. user_id is handed on as a String extra.
 */
public class ApprenticeItemBean {

    private String user_id;
    private String user_name;
    private String avatar;
    /**
     * total_biz and total_money are strings, so any arithmetic on them needs parsing that must
     * allow null when the key is absent.
     */
    private String total_biz;
    private String total_money;
    /**
     * reg_time is not parsed here; its format is whatever the server sends.
     */
    private String reg_time;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTotal_biz() {
        return total_biz;
    }

    public void setTotal_biz(String total_biz) {
        this.total_biz = total_biz;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }
}
