/*
 * Helper that opens PictureSelector to pick a single image from the gallery or the camera. Both
 * entry points apply the same settings through single(): Glide for loading, single selection that
 * returns as soon as one image is chosen, and compression of the picked file.
 */
package com.zenrovio.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Picks one image with PictureSelector, from the gallery or the camera. It is started from the
 * Activity, so the result (PictureSelector.obtainMultipleResult, with a compressed copy in
 * getCompressPath) arrives in that Activity's onActivityResult under requestCode.
 */
public class PhotoSelectSingleUtile {

    public static void selectPhoto(Activity activity, int requestCode) {
        // ofImage limits the picker to images; forResult starts it, so requestCode must be one the
        // activity's onActivityResult handles.
        single(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())).forResult(requestCode);
    }

    public static void cameraPhoto(Activity activity, int requestCode) {
        single(PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())).forResult(requestCode);
    }

    private static PictureSelectionModel single(PictureSelectionModel model) {
        // Both entry points share these settings, so gallery and camera results look the same to
        // the caller. isSingleDirectReturn skips the confirm step and returns right after the one
        // pick.
        return model.imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCompress(true);
    }

    /**
     * Loads the picker's thumbnails and previews with Glide.
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * The engine holds no state, so one instance serves every picker.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The long-image view and the callback are ignored here, so long images load into the
            // normal ImageView like any other image.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // centerCrop fills the folder and grid cells by cropping the image, rather than
            // scaling it down and leaving blank bars.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
