/*
 * Saves the logged-in user's JSON and token to shared preferences through SPUtils and reads them
 * back. A non-empty token counts as logged in, and exitUser clears both.
 */
package com.zenrovio.pay.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenrovio.pay.config.CommonConfig;
import com.zenrovio.pay.ui.mine.bean.UserInfoBean;
import com.luck.picture.lib.tools.SPUtils;

public class UserUtils {
    public static void saveUserInfo(String str) {
        SPUtils.getInstance().put(CommonConfig.SP_KEY_USER, str);
    }

    public static void saveToken(UserInfoBean userInfoBean) {
        // Only the token field of the bean is stored under the token key.
        SPUtils.getInstance().put(CommonConfig.SP_KEY_TOKEN, userInfoBean.getToken());
    }

    public static UserInfoBean getUserInfo(Context context) {
        String jsonStr = SPUtils.getInstance().getString(CommonConfig.SP_KEY_USER);
        // The stored JSON is parsed again on every call.
        return GsonUtils.getInstance().fromJson(jsonStr, UserInfoBean.class);
    }

    public static String getToken(Context context) {
        return SPUtils.getInstance().getString(CommonConfig.SP_KEY_TOKEN);
    }

    public static boolean isLogin(Context context) {
        // Null or empty token means logged out.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static void exitUser() {
        // Writes empty strings rather than removing the keys; isLogin then returns false.
        SPUtils.getInstance().put(CommonConfig.SP_KEY_USER, "");
        SPUtils.getInstance().put(CommonConfig.SP_KEY_TOKEN, "");
    }
}
