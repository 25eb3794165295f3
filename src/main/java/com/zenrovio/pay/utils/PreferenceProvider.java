/*
 * Keeps the app's login token, consent flag, menu switch, pay code prefix, agreement and privacy
 * page addresses and a store draft in one private SharedPreferences file. Each getter returns a
 * fixed default when its key was never written. Each setter saves one key with apply(), which
 * updates the in-memory values at once, so a following getter sees the new value, and writes to
 * disk later in the background.
 */
package com.zenrovio.pay.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in SharedPreferences.
 */
public class PreferenceProvider {
    private static final String SP_NAME = "pay_preferences";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_AGREE = "agree";
    private static final String KEY_INFO_MENU = "info_menu";
    private static final String KEY_PAY_CODE_BEFORE = "pay_code_before";
    private static final String KEY_REG_PRO = "reg_pro";
    private static final String KEY_PRIVACY_PRO = "privacy_pro";
    private static final String KEY_STORE_INFO = "store_info";

    private final SharedPreferences sp;

    public PreferenceProvider(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app, and every instance opened under
        // this name reads and writes the same file.
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 登录 token，未登录为空串
     */
    public String getToken() {
        // An empty string is the logged-out value, so callers test for emptiness rather than null.
        return sp.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        sp.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * 是否已同意用户协议和隐私政策
     */
    public boolean getAgree() {
        return sp.getBoolean(KEY_AGREE, false);
    }

    public void setAgree(boolean agree) {
        sp.edit().putBoolean(KEY_AGREE, agree).apply();
    }

    /**
     * “我的”菜单开关，1 为显示
     */
    public int getInfoMenu() {
        // With the default 0 the menu counts as hidden until a value is stored.
        return sp.getInt(KEY_INFO_MENU, 0);
    }

    public void setInfoMenu(int infoMenu) {
        sp.edit().putInt(KEY_INFO_MENU, infoMenu).apply();
    }

    /**
     * 支付码前缀
     */
    public String getPayCodeBefore() {
        return sp.getString(KEY_PAY_CODE_BEFORE, "");
    }

    public void setPayCodeBefore(String payCodeBefore) {
        sp.edit().putString(KEY_PAY_CODE_BEFORE, payCodeBefore).apply();
    }

    /**
     * 用户协议地址
     */
    public String getRegPro() {
        return sp.getString(KEY_REG_PRO, "");
    }

    public void setRegPro(String regPro) {
        sp.edit().putString(KEY_REG_PRO, regPro).apply();
    }

    /**
     * 隐私政策地址
     */
    public String getPrivacyPro() {
        return sp.getString(KEY_PRIVACY_PRO, "");
    }

    public void setPrivacyPro(String privacyPro) {
        sp.edit().putString(KEY_PRIVACY_PRO, privacyPro).apply();
    }

    /**
     * 进件草稿（StoreInfo 的 JSON）
     */
    public String getStoreInfo() {
        return sp.getString(KEY_STORE_INFO, "");
    }

    public void setStoreInfo(String storeInfo) {
        // Stored as raw text; building and parsing the JSON is left to the caller.
        sp.edit().putString(KEY_STORE_INFO, storeInfo).apply();
    }
}
