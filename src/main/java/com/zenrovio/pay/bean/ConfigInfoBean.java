/*
 * Carries a set of configuration strings plus one nested PicsBean, each behind a plain getter and
 * setter with no checks, defaults or conversion. Values go in only through the setters and come
 * out unchanged through the getters. No field is read from another, so setters can run in any
 * order. Any String field or pics that was never set reads as null.
 */
package com.zenrovio.pay.bean;

public class ConfigInfoBean {

    private String api_url;
    private String api_version;
    private String img_url;
    private String notice_url;
    private String reg_agreement;
    private String privacy_agreement;
    private String reg_help_url;
    private String privacy_url;

    public String getNotice_url() {
        return notice_url;
    }

    public void setNotice_url(String notice_url) {
        this.notice_url = notice_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    /**
     * The pay_code_re field is declared further down the class. Java lets methods refer to fields
     * declared later, so this ordering has no effect.
     */
    public String getPay_code_re() {
        return pay_code_re;
    }

    public void setPay_code_re(String pay_code_re) {
        this.pay_code_re = pay_code_re;
    }

    public PicsBean getPics() {
        return pics;
    }

    public void setPics(PicsBean pics) {
        this.pics = pics;
    }

    /**
     * These fields sit between methods rather than with the others at the top. Moving them would
     * not change behaviour.
     */
    private String pay_code_re;
    private PicsBean pics;

    private String bank_sign;

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getReg_agreement() {
        return reg_agreement;
    }

    public void setReg_agreement(String reg_agreement) {
        this.reg_agreement = reg_agreement;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }

    public String getReg_help_url() {
        return reg_help_url;
    }

    public void setReg_help_url(String reg_help_url) {
        this.reg_help_url = reg_help_url;
    }

    public String getBank_sign() {
        return bank_sign;
    }

    public void setBank_sign(String bank_sign) {
        this.bank_sign = bank_sign;
    }

    /**
     * Because this class is static, a PicsBean can be built without an enclosing ConfigInfoBean.
     * getPics returns the same object reference that was last set, so changes made through it are
     * seen by anyone holding the outer bean.
     */
    public static class PicsBean {
        private String open_pics;
        private String login_pics;

        public String getOpen_pics() {
            return open_pics;
        }

        public void setOpen_pics(String open_pics) {
            this.open_pics = open_pics;
        }

        public String getLogin_pics() {
            return login_pics;
        }

        public void setLogin_pics(String login_pics) {
            this.login_pics = login_pics;
        }
    }
}
