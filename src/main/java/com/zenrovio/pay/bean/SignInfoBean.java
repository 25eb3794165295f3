package com.zenrovio.pay.bean;

/**
 * Signing state of the business centre (biz/index/info). msg is filled in by the client from
 * the reply's msg.
 */
public class SignInfoBean {

    /**
     * Primitive int, so an absent status reads as 0; url may stay null.
     */
    private int status;
    private String url;
    /**
     * Stays null until the client sets it.
     */
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
