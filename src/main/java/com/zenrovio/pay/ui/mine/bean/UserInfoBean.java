package com.zenrovio.pay.ui.mine.bean;

/**
 * Login result. Also stored as Gson JSON, so the field is named as the JSON key.
 */
public class UserInfoBean {

    /**
     * Renaming this field changes the JSON key, and stored JSON would read back with a null token.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
