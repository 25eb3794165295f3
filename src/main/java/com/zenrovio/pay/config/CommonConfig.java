/*
 * Shared key names; writers and readers of an entry must use the same constant.
 */
package com.zenrovio.pay.config;

public class CommonConfig {
    /**
     * SharedPreferences 键：用户信息（JSON）、登录 token
     */
    public static final String SP_KEY_USER = "user_info";
    public static final String SP_KEY_TOKEN = "user_token";
}
