/*
 * Wraps Toast.makeText, using the application context and checking which looper the calling thread
 * runs on.
 */
package com.zenrovio.commoncore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司：空文字不显示；可在任意线程调用，非主线程时转到主线程显示。
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding on to the caller, which may be an
        // activity that finishes before a posted toast runs.
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }
}
