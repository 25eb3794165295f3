package com.zenrovio.pay.bean;

/**
 * One login record of an apprentice; reg_time is shown as given.
 */
public class ItemLoginHistoryBean {

    private String action;
    /**
     * A String, so any date format is whatever the server sends; nothing here parses it.
     */
    private String reg_time;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }
}
