/*
 * Lets a user set four store photos and upload each one, keeping the chosen image's server id and
 * path in the hosting OpenStoreActivity's StoreInfo. initData fills the slots from the activity's
 * ShopDetailBean when one exists, and from its StoreInfo otherwise. A tap on a slot records the
 * slot in the static type field and opens a gallery-or-camera chooser. The picker result comes
 * back to onActivityResult under request code 4, which uploads the first image under a field name
 * chosen by that slot. MyBaseCallBack then writes the returned id and the local path into
 * StoreInfo and shows the image and its edit label.
 */
package com.zenrovio.pay.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovio.commoncore.utils.ImageUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.ShopDetailBean;
import com.zenrovio.pay.bean.StoreInfo;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.ui.home.OpenStoreActivity;
import com.zenrovio.pay.utils.DialogUtils;
import com.zenrovio.pay.utils.NetUtils;
import com.zenrovio.pay.utils.PhotoSelectSingleUtile;
import com.zenrovio.pay.utils.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoFragment extends LazyBaseFragments {

    @BindView(R.id.iv_photo_together)
    ImageView iv_photo_together;
    @BindView(R.id.iv_store_pic)
    ImageView iv_store_pic;
    @BindView(R.id.iv_money_photo)
    ImageView iv_money_photo;
    @BindView(R.id.iv_store_inner_pic)
    ImageView iv_store_inner_pic;

    @BindView(R.id.tv_edit_1)
    TextView tv_edit_1;
    @BindView(R.id.tv_edit_2)
    TextView tv_edit_2;
    @BindView(R.id.tv_edit_3)
    TextView tv_edit_3;
    @BindView(R.id.tv_edit_4)
    TextView tv_edit_4;

    /**
     * Null until initData runs; every StoreInfo read and write below goes through it, and so does
     * the picker launch.
     */
    private OpenStoreActivity activity;
    // Which photo slot the next picked image is uploaded for (1-4)
    private static int type = -1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against any container here.
        mRootView = inflater.inflate(R.layout.frag_photo, null);
        return mRootView;
    }

    @Override
    public void initData() {
        // The fragment must be hosted by OpenStoreActivity, or this cast throws
        // ClassCastException.
        activity = (OpenStoreActivity) getActivity();
        ShopDetailBean bean = activity.getStoreDetailBean();
        // Pictures from a ShopDetailBean take priority; only without one are the values already
        // held in StoreInfo shown.
        if (bean != null) {
            setUI(bean);
        } else {
            setStore(activity.getStoreInfo());
        }
    }

    private void setStore(StoreInfo info) {
        // Only the legal image is checked: if it is empty nothing is shown, and if it is set all
        // four labels become visible and all four images are loaded, whatever the other three
        // paths hold.
        if (TextUtils.isEmpty(info.getLegal_img()))
            return;
        tv_edit_1.setVisibility(View.VISIBLE);
        tv_edit_2.setVisibility(View.VISIBLE);
        tv_edit_3.setVisibility(View.VISIBLE);
        tv_edit_4.setVisibility(View.VISIBLE);
        ImageUtils.loadRoundImage(mContext, 10, info.getLegal_img(), R.mipmap.banner_default, iv_photo_together);
        ImageUtils.loadRoundImage(mContext, 10, info.getBiz_img(), R.mipmap.banner_default, iv_store_pic);
        ImageUtils.loadRoundImage(mContext, 10, info.getCashier_img(), R.mipmap.banner_default, iv_money_photo);
        ImageUtils.loadRoundImage(mContext, 10, info.getScene_img(), R.mipmap.banner_default, iv_store_inner_pic);
    }

    private void setUI(ShopDetailBean bean) {
        // Each picture's numeric type picks its slot: 3 goes to the first, 8 to the second, 7 to
        // the third and 6 to the fourth, and any other type is skipped. The id and path are copied
        // into StoreInfo, as an upload would do, so the loaded pictures count as already set.
        List<ShopDetailBean.PicsBean> list = bean.getPics();
        for (ShopDetailBean.PicsBean data : list) {
            if (data.getType() == 3) {
                activity.getStoreInfo().setLegal_img_id(data.getId());
                activity.getStoreInfo().setLegal_img(data.getImg_path());
                tv_edit_1.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, data.getImg_path(), R.mipmap.banner_default, iv_photo_together);
            } else if (data.getType() == 8) {//门头照
                activity.getStoreInfo().setBiz_img_id(data.getId());
                activity.getStoreInfo().setBiz_img(data.getImg_path());
                tv_edit_2.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, data.getImg_path(), R.mipmap.banner_default, iv_store_pic);
            } else if (data.getType() == 7) {//收银台照
                activity.getStoreInfo().setCashier_img_id(data.getId());
                activity.getStoreInfo().setCashier_img(data.getImg_path());
                tv_edit_3.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, data.getImg_path(), R.mipmap.banner_default, iv_money_photo);
            } else if (data.getType() == 6) {//场景照
                activity.getStoreInfo().setScene_img_id(data.getId());
                activity.getStoreInfo().setScene_img(data.getImg_path());
                tv_edit_4.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, data.getImg_path(), R.mipmap.banner_default, iv_store_inner_pic);
            }
        }
    }

    @Override
    public void initView() {
    }

    /**
     * The slot codes 1 to 4 set here are read later by onActivityResult. Because type is static,
     * the value is shared by every PhotoFragment instance and outlives this one.
     */
    @OnClick({R.id.ll_photo_together, R.id.ll_store_pic, R.id.ll_money_photo, R.id.ll_store_inner_pic})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.ll_photo_together:
                type = 1;
                break;
            case R.id.ll_store_pic://门头照
                type = 2;
                break;
            case R.id.ll_money_photo://收银台
                type = 3;
                break;
            case R.id.ll_store_inner_pic:
                type = 4;
                break;
        }

        DialogUtils.showChooseDialog(getActivity(), new MyOnSelectPhotoListener());
    }

    private class MyOnSelectPhotoListener implements DialogUtils.OnSelectPhotoListener {

        @Override
        public void selectPics() {
            // Gallery and camera both use request code 4, which onActivityResult checks before it
            // uploads anything.
            PhotoSelectSingleUtile.selectPhoto(activity, 4);
        }

        @Override
        public void selectCamera() {
            PhotoSelectSingleUtile.cameraPhoto(activity, 4);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent returns before super is called, so nothing is uploaded.
        if (data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            // Only the first selected item is used, and its compressed path is both the uploaded
            // file and the path shown afterwards.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (Util.isEmpty(images)) return;
            LocalMedia local = images.get(0);
            // If type is still -1 because no slot was tapped, no branch matches and nothing is
            // uploaded.
            if (type == 1) {
                NetUtils.uploadImg(getActivity(), "legal_img", local.getCompressPath(), new MyBaseCallBack(type, local.getCompressPath()));
            } else if (type == 2) { //门头照
                NetUtils.uploadImg(getActivity(), "biz_img", local.getCompressPath(), new MyBaseCallBack(type, local.getCompressPath()));
            } else if (type == 3) { //收银台照
                NetUtils.uploadImg(getActivity(), "cashier_img", local.getCompressPath(), new MyBaseCallBack(type, local.getCompressPath()));
            } else if (type == 4) {
                NetUtils.uploadImg(getActivity(), "scene_img", local.getCompressPath(), new MyBaseCallBack(type, local.getCompressPath()));
            }
        }
    }

    /**
     * Copies the slot and path at the moment the upload starts, so a tap on another slot while the
     * request is running does not change where this result lands.
     */
    private class MyBaseCallBack extends BaseCallBack<String> {
        private int type;
        private String absolutePath;

        public MyBaseCallBack(int type, String path) {
            this.type = type;
            this.absolutePath = path;
        }

        @Override
        public void onSuccess(String jsonData, String msg) {
            try {
                // The data must be a JSON object with an "id" key. If parsing fails or the key is
                // missing, the JSONException is printed and no slot or StoreInfo field changes.
                JSONObject jsonObject = new JSONObject(jsonData);
                String id = jsonObject.getString("id");
                if (type == 1) {
                    activity.getStoreInfo().setLegal_img_id(id);
                    // Stores the local compressed path rather than a server path, so after an
                    // upload StoreInfo points at the file on the device.
                    activity.getStoreInfo().setLegal_img(absolutePath);
                    tv_edit_1.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundImage(mContext, 10, absolutePath, R.mipmap.banner_default, iv_photo_together);
                } else if (type == 2) {
                    activity.getStoreInfo().setBiz_img_id(id);
                    activity.getStoreInfo().setBiz_img(absolutePath);
                    tv_edit_2.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundImage(mContext, 10, absolutePath, R.mipmap.banner_default, iv_store_pic);
                } else if (type == 3) {
                    activity.getStoreInfo().setCashier_img_id(id);
                    activity.getStoreInfo().setCashier_img(absolutePath);
                    tv_edit_3.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundImage(mContext, 10, absolutePath, R.mipmap.banner_default, iv_money_photo);
                } else if (type == 4) {
                    activity.getStoreInfo().setScene_img_id(id);
                    activity.getStoreInfo().setScene_img(absolutePath);
                    tv_edit_4.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundImage(mContext, 10, absolutePath, R.mipmap.banner_default, iv_store_inner_pic);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int code, String msg) {
            // Server errors and transport failures show the same retry toast and leave StoreInfo
            // and the slot unchanged.
            ToastUtils.show(getActivity(), "上传失败，请重新上传");
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(getActivity(), "上传失败，请重新上传");
        }
    }

}
