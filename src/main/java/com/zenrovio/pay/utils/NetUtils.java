/*
 * Uploads an image file as a base64 data URI form field, posted with the stored token through the
 * app's OkHttp wrapper, and reports to the callback.
 */
package com.zenrovio.pay.utils;

import android.app.Activity;

import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;

public class NetUtils {

    public static void uploadImg(Activity context, String key, String imgPath, BaseCallBack callBack){
        BaseOkHttpClient.newBuilder()
                .url("https://api.shop.example/collect/index/upload-imgs")
                .addParam(key, "data:image/jpg;base64," + Util.imgToBase64(imgPath))
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post().build()
                .enqueue(context,callBack);
    }
}
