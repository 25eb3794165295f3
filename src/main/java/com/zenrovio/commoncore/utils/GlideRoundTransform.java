/*
 * Glide bitmap transformation that center-crops the image to the requested size, then draws it
 * into a new bitmap through a rounded-rectangle shader. The radius is converted from dp to pixels
 * once, in the constructor. equals, hashCode and the disk cache key all depend on that radius, so
 * cached results for different radii stay apart.
 */
package com.zenrovio.commoncore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 * Glide 圆角：先 center-crop 到目标尺寸，再裁出圆角。半径以 dp 传入。
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.zenrovio.commoncore.utils.GlideRoundTransform";

    private final float radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Pixels from dp: density 3 with radiusDp 4 gives a 12px radius.
        radius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // The corners outside the rounded rect are never drawn, and this lets them stay
        // transparent.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // The shader samples source at the same coordinates as the rect, so drawRoundRect copies
        // only the pixels inside the rounded shape.
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        canvas.setBitmap(null);
        // centerCrop can hand back the input itself when no crop is needed; only a separate
        // intermediate bitmap is given back to the pool for reuse.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the ID followed by the float, for example ID + "12.0" for a 12px radius.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
