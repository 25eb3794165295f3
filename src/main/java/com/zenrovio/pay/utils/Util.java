/*
 * Static helpers for the UI layer: the dialer, list emptiness checks, the clipboard, the soft
 * keyboard, count badges, RecyclerView dividers in dp, colors, and reading a file into base64
 * text.
 */
package com.zenrovio.pay.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovio.commoncore.utils.ScreenUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class Util {

    /**
     * @param phone 电话号码
     */
    public static void callPhone(Activity context, final String phone) {
        // A null or empty number is ignored.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static <T> boolean isEmpty(List<T> list) {
        // Null and empty both count as empty; MarqueeView.startWithList relies on this.
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }

    public static <T> boolean noEmpty(List<T> list) {
        return !isEmpty(list);
    }

    public static void setClipboard(Context context, String copyText, String hint) {
        //获取剪贴板管理器：
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(copyText);
        ToastUtils.show(context, hint);
    }

    public static void isHideInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard; HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED
        // open.
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void setNumStyle(TextView mNumTv, int count) {
        // Zero or negative counts hide the badge entirely.
        if (count > 0) {
            mNumTv.setVisibility(View.VISIBLE);
            mNumTv.setText("" + count);
            // Counts of two or more digits get the wider drawable, e.g. 12 uses red_point_2_shape
            // and 9 uses red_point_shape.
            if (count > 9) {
                mNumTv.setBackgroundResource(R.drawable.red_point_2_shape);
            } else {
                mNumTv.setBackgroundResource(R.drawable.red_point_shape);
            }
        } else {
            mNumTv.setVisibility(View.GONE);
        }

    }


    public static void addVertical(Context context, RecyclerView mRv, int color, float size) {
        LinearItemDecoration itemDecoration = new LinearItemDecoration(RecyclerView.VERTICAL);
        itemDecoration.dividerColor(context.getResources().getColor(color));
        // The size is given in dp and converted to pixels for the divider.
        itemDecoration.dividerHeight(ScreenUtils.dip2px(context, size));
        mRv.addItemDecoration(itemDecoration);
    }

    public static void addGrid(Context context, RecyclerView mGoodsRv, int color, int oneSize, int twoSize) {
        GridItemDecoration itemDecoration = new GridItemDecoration(RecyclerView.VERTICAL);
        itemDecoration.dividerColor(context.getResources().getColor(color));
        // Both sizes are dp, converted and passed as the grid's two divider sizes.
        itemDecoration.dividerHeight(ScreenUtils.dip2px(context, oneSize), ScreenUtils.dip2px(context, twoSize));
        mGoodsRv.addItemDecoration(itemDecoration);
    }


    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }

    public static String imgToBase64(String imgPath) {
        // An empty path returns null, while a read failure below returns an empty string.
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }

        FileInputStream inStream = null;
        ByteArrayOutputStream outStream;
        try {
            inStream = new FileInputStream(imgPath);
            outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Copies the file in 1 KB chunks until read returns -1.
            while (-1 != (len = inStream.read(buffer))) {
                outStream.write(buffer, 0, len);
            }
        } catch (Exception e) {

            e.printStackTrace();
            try {
                if (inStream != null) inStream.close();
            } catch (IOException closeFailure) {
                closeFailure.printStackTrace();
            }
            // On failure the input is closed and an empty string is returned.
            return "";
        }
        try {
            // Closing a ByteArrayOutputStream has no effect, so its bytes stay readable below.
            outStream.close();
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT inserts line breaks into the output, and they end up in the returned
        // string.
        byte[] data = Base64.encode(outStream.toByteArray(), Base64.DEFAULT);
        return new String(data);
    }

}
