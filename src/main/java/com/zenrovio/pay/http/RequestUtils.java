/*
 * Sends the logout request, a POST with platform set to 1, and delivers the reply to the caller's
 * callback asynchronously.
 */
package com.zenrovio.pay.http;

import android.app.Activity;

public class RequestUtils {
    /*
       退出登录
     */
    public static void toLoginOut(Activity context, BaseCallBack<String> baseCallBack) {
        BaseOkHttpClient.newBuilder()
                .url("https://api.backend.example/agent/users/out")
                .addParam("platform", 1)
                .post()
                .build()
                .enqueue(context, baseCallBack);
    }
}
