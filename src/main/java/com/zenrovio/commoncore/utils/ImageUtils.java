/*
 * Builds Glide requests from a url string and an optional placeholder resource, then loads them
 * into an ImageView; loadRoundImage adds a rounded-corner transform on top.
 */
package com.zenrovio.commoncore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片。url 可以是网络地址，也可以是本地文件路径（以 / 开头，Glide 按文件读取）。
 * url 为空时显示占位图（占位图为 0 时不显示）。
 */
public class ImageUtils {

    public static void getPic(String url, ImageView imageView, Context context) {
        // 0 means no placeholder and no error image.
        getPic(url, imageView, context, 0);
    }

    public static void getPic(String url, ImageView imageView, Context context, int placeholder) {
        load(context, url, placeholder).into(imageView);
    }

    /**
     * 圆角图片（center-crop），radius 单位 dp
     */
    public static void loadRoundImage(Context context, int radius, String url, int placeholder, ImageView imageView) {
        // A new transform object is built on each call; equal radii still share cache entries
        // because GlideRoundTransform compares by radius.
        load(context, url, placeholder)
                .transform(new GlideRoundTransform(context, radius))
                .into(imageView);
    }

    /**
     * An empty url goes to Glide as null, which shows the placeholder at once.
     */
    private static RequestBuilder<Drawable> load(Context context, String url, int placeholder) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            // The same drawable is shown while loading and when the load fails.
            options = options.placeholder(placeholder).error(placeholder);
        }
        return Glide.with(context).load(TextUtils.isEmpty(url) ? null : url).apply(options);
    }
}
