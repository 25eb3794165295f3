/*
 * Shows one code image, whose URL comes in the "imageUrl" argument, and saves that image to the
 * device gallery when the save text is tapped. The URL read in initView is stored in a field so
 * the click handler can reuse it. An empty URL leaves the image blank and makes the save tap do
 * nothing.
 */
package com.zenrovio.pay.ui.home.shop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.util.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.LazyBaseFragments;

public class CodeFragment extends LazyBaseFragments {
    @BindView(R.id.iv_pay_code)
    ImageView ivPayCode;
    @BindView(R.id.tv_get_pay_code)
    TextView tvGetPayCode;

    private String imageUrl;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_code, null);
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // A missing key returns "" rather than null, so the emptiness check below covers both
        // cases.
        imageUrl = arguments.getString("imageUrl", "");
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Loaded as a bitmap, the same form the save path needs.
        Glide.with(this).asBitmap().load(imageUrl).into(ivPayCode);
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.tv_get_pay_code})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_pay_code:
                if (TextUtils.isEmpty(imageUrl)) return;
                // Fetches the image again as a bitmap instead of reading it from the ImageView.
                // Glide may serve it from its cache.
                Glide.with(mContext)
                        .asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            // The toast reports the boolean that saveImageToGallery returns.
                            boolean saved = ImageUtil.saveImageToGallery(mContext, resource);
                            if (saved) {
                                ToastUtils.show(mContext, "保存成功");
                            } else {
                                ToastUtils.show(mContext, "保存失败");
                            }
                        }
                    }
                });
                break;
        }
    }

}
