/*
 * Drives the settlement bank-card step of the store-opening flow. It fills the form from the host
 * OpenStoreActivity's shop detail or StoreInfo, then keeps that StoreInfo in step with every edit,
 * pick and upload. Text fields write through TextWatchers, while bank type, opening bank and
 * region come from wheel dialogs over the activity's ConfigStoreBean lists. The bank card photo is
 * taken with the OCR camera, then both uploaded and run through bank card recognition to fill the
 * card number. ID photos go through a picker and are uploaded under a front or back tag, with
 * idCardImgType and SETTLE_CARD carrying state from the click that starts a pick to the
 * onActivityResult that handles it.
 */
package com.zenrovio.pay.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.zenrovio.commoncore.utils.ImageUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.ConfigStoreBean;
import com.zenrovio.pay.bean.ShopDetailBean;
import com.zenrovio.pay.bean.StoreInfo;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.ui.home.OpenStoreActivity;
import com.zenrovio.pay.utils.DialogUtils;
import com.zenrovio.pay.utils.FileUtil;
import com.zenrovio.pay.utils.NetUtils;
import com.zenrovio.pay.utils.PhotoSelectSingleUtile;
import com.zenrovio.pay.utils.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SettleCardFragment extends LazyBaseFragments {


    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_bank_num)
    EditText et_bank_num;
    @BindView(R.id.et_bank_uname)
    EditText et_bank_uname;
    @BindView(R.id.et_bank_id_card)
    EditText et_bank_id_card;
    @BindView(R.id.et_point)
    EditText et_point;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_edit_font)
    TextView tv_edit_font;
    @BindView(R.id.tv_edit_back)
    TextView tv_edit_back;
    @BindView(R.id.tv_open_bank)
    TextView tv_open_bank;
    @BindView(R.id.tv_bank_area)
    TextView tv_bank_area;
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.ll_front)
    LinearLayout ll_front;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * Host activity, cast in initData; it owns the StoreInfo that every handler here writes to, so
     * the fragment keeps no form copy of its own.
     */
    private OpenStoreActivity activity;
    /**
     * Cached config; the click handlers reload it from the activity before opening a dialog, and
     * the dialog listeners read this field when the user confirms.
     */
    private ConfigStoreBean configStoreBean;
    /**
     * Name of the file the bank card camera writes to; set on each tap of iv_bank and read again
     * in onActivityResult to rebuild the same path, so it must stay unchanged while the camera is
     * open.
     */
    private String SETTLE_CARD = "";
    /**
     * True when the pending ID photo pick is for the front side, false for the back; set by the
     * ll_front and ll_back clicks before the chooser opens.
     */
    private boolean idCardImgType = false;
    /**
     * Request code for the OCR camera's bank card capture, matched together with RESULT_OK in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;
    // Settlement ID photos from the gallery or camera; PhotoFragment's picks come back under 4.
    private static final int REQUEST_CODE_SETTLE_IDCARD = 112;

    @Override
    public void initView() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_settle_card, null);
        return mRootView;
    }

    @Override
    public void initData() {
        // The cast fails with ClassCastException if the fragment is hosted by any other activity;
        // every handler below goes through this reference.
        activity = (OpenStoreActivity) getActivity();
        // May be null at this point, in which case the single-entry preset below is skipped and
        // the dialogs later toast or do nothing.
        configStoreBean = activity.getConfigStoreBean();

        if (configStoreBean != null) {
            // When the bank_code list holds exactly one entry, it is preselected in the view and in
            // StoreInfo.
            if (configStoreBean.getBank_code().size() == 1) {
                tv_open_bank.setText(configStoreBean.getBank_code().get(0).getName());
                activity.getStoreInfo().setBank_open_address(configStoreBean.getBank_code().get(0).getName());
                activity.getStoreInfo().setBank_ada_code(configStoreBean.getBank_code().get(0).getAda_code());
            }
        }
        // A loaded shop wins over StoreInfo: setUI copies its values into both the views and
        // StoreInfo, while setStore only shows what StoreInfo already holds.
        ShopDetailBean detailBean = activity.getStoreDetailBean();
        if (detailBean != null) {
            setUI(detailBean);
        } else {
            setStore(activity.getStoreInfo());
        }
        // Watchers are attached after the fields are filled, so the setText calls above don't fire
        // them; from here on each change writes the new text into StoreInfo.
        initEdt();
    }

    /**
     * Restores the form from StoreInfo; an empty bank type name is taken to mean nothing was
     * entered yet, and the whole restore, images included, is skipped.
     */
    private void setStore(StoreInfo info) {
        if (TextUtils.isEmpty(info.getBank_type_name())) {
            return;
        }
        tv_bank_type.setText(info.getBank_type_name());
        et_bank_num.setText(info.getBank_num());
        et_bank_uname.setText(info.getBank_uname());
        et_bank_id_card.setText(info.getBank_id_card());
        tv_open_bank.setText(info.getBank_open_address());
        et_point.setText(info.getBank_net_point());

        tv_edit.setVisibility(View.VISIBLE);
        String pro = "";
        String city = "";
        String area ="";

        // Missing region parts become empty strings, so with only a province set the text reads
        // the province followed by two spaces rather than containing "null".
        if(!TextUtils.isEmpty(info.getBank_province())){
            pro = info.getBank_province();
        }
        if(!TextUtils.isEmpty(info.getBank_city())){
            city = info.getBank_city();
        }
        if(!TextUtils.isEmpty(info.getBank_area())){
            area = info.getBank_area();
        }

        tv_bank_area.setText(pro + " " + city + " " + area);

        ImageUtils.loadRoundImage(mContext, 10, info.getBank_img(), R.mipmap.banner_default, iv_bank);
        ImageUtils.loadRoundImage(mContext, 10, info.getSettlement_idcard_front_url(), R.mipmap.banner_default, iv_front);
        ImageUtils.loadRoundImage(mContext, 10, info.getSettlement_idCard_back_url(), R.mipmap.banner_default, iv_back);

    }

    /**
     * Copies an existing shop's settlement data into the views and StoreInfo together; note the
     * renamed fields: bank_no goes to bank_num, bank_name to the open address and bank_open to the
     * net point.
     */
    private void setUI(ShopDetailBean bean) {
        activity.getStoreInfo().setBank_type(bean.getBank_type());
        tv_bank_type.setText(bean.getBank_type_name());
        activity.getStoreInfo().setBank_num(bean.getBank_no());
        et_bank_num.setText(bean.getBank_no());
        activity.getStoreInfo().setBank_uname(bean.getBank_uname());
        et_bank_uname.setText(bean.getBank_uname());
        et_bank_id_card.setText(bean.getBank_id_card());
        activity.getStoreInfo().setBank_open_address(bean.getBank_name());
        activity.getStoreInfo().setBank_id_card(bean.getBank_id_card());
        activity.getStoreInfo().setBank_ada_code(bean.getBank_ada_code());
        tv_open_bank.setText(bean.getBank_name());
        activity.getStoreInfo().setBank_net_point(bean.getBank_open());
        et_point.setText(bean.getBank_open());
        activity.getStoreInfo().setBank_province_ada_code(bean.getBank_province_ada_code());
        activity.getStoreInfo().setBank_city_ada_code(bean.getBank_city_ada_code());
        activity.getStoreInfo().setBank_area_ada_code(bean.getBank_area_ada_code());
        activity.getStoreInfo().setBank_province(bean.getBank_province());
        activity.getStoreInfo().setBank_city(bean.getBank_city());
        activity.getStoreInfo().setBank_area(bean.getBank_area());
        tv_bank_area.setText(bean.getBank_province() + " " +bean.getBank_city() + " " + bean.getBank_area());
        // Pictures are matched by type; each match stores its id and path in StoreInfo, shows its
        // edit label and loads its preview, and entries of any other type are skipped.
        List<ShopDetailBean.PicsBean> list = bean.getPics();

        for (ShopDetailBean.PicsBean img : list) {
            if(img.getType() == 13){
                //银行卡照
                activity.getStoreInfo().setBank_img_id(img.getId());
                activity.getStoreInfo().setBank_img(img.getImg_path());
                tv_edit.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, img.getImg_path(), R.mipmap.banner_default, iv_bank);
            }else if(img.getType() == 18){
                //身份证正面
                activity.getStoreInfo().setSettlement_idCard_front_id(img.getId());
                activity.getStoreInfo().setSettlement_idcard_front_url(img.getImg_path());
                tv_edit_font.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, img.getImg_path(), R.mipmap.banner_default, iv_front);
            }else if(img.getType() == 19){
                //身份证反面
                activity.getStoreInfo().setSettlement_idCard_back_id(img.getId());
                activity.getStoreInfo().setSettlement_idCard_back_url(img.getImg_path());
                tv_edit_back.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, img.getImg_path(), R.mipmap.banner_default, iv_back);
            }
        }
    }

    /**
     * Each watcher writes the field's full text to StoreInfo after every change, including text
     * set later by OCR in recognizeBank, so StoreInfo follows the visible fields.
     */
    private void initEdt() {
        et_bank_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                activity.getStoreInfo().setBank_num(editable.toString());
            }
        });
        et_bank_uname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                activity.getStoreInfo().setBank_uname(editable.toString());
            }
        });
        et_bank_id_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                activity.getStoreInfo().setBank_id_card(editable.toString());

            }
        });
        et_point.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                activity.getStoreInfo().setBank_net_point(editable.toString());
            }
        });
    }

    /**
     * One handler for every tappable control; the dialog cases reload the config from the activity
     * first because the field set in initData may still be null.
     */
    @OnClick({R.id.iv_bank, R.id.ll_front, R.id.ll_back, R.id.tv_bank_area, R.id.tv_bank_type, R.id.tv_open_bank})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_area:
                showBankArea();
                break;

            case R.id.tv_open_bank:
                // With no config or an empty bank_code list the tap does nothing and shows no
                // toast, unlike the bank type and area cases.
                configStoreBean = activity.getConfigStoreBean();

                if (configStoreBean == null) {
                    return;
                }
                if (Util.isEmpty(configStoreBean.getBank_code())) {
                    return;
                }

                DialogUtils.showOpenBank(activity, configStoreBean.getBank_code(), new MyOnWheelDialogClickListener());
                break;

            case R.id.tv_bank_type:
                configStoreBean = activity.getConfigStoreBean();
                if (configStoreBean == null) {
                    toast("正在解析请稍后");
                    return;
                }
                if (Util.isEmpty(configStoreBean.getBank())) {
                    return;
                }
                // The bank type is stored as both id and name; setStore later treats a non-empty
                // name as the sign that this form was filled.
                DialogUtils.shownBankType(activity, configStoreBean.getBank(), new DialogUtils.OnWheelDialogClickListener() {
                    @Override
                    public void onConfirm(int position) {
                        if (configStoreBean == null) {
                            return;
                        }
                        // position indexes getBank(), the same list handed to the dialog.
                        activity.getStoreInfo().setBank_type(configStoreBean.getBank().get(position).getId());
                        activity.getStoreInfo().setBank_type_name(configStoreBean.getBank().get(position).getName());
                        tv_bank_type.setText(configStoreBean.getBank().get(position).getName());
                    }
                });

                break;

            case R.id.iv_bank:
                // A fresh timestamped name per tap keeps each capture in its own file; it is
                // assigned before the token check, so a failed check still replaces the name.
                SETTLE_CARD = "settle_card" + System.currentTimeMillis() + ".jpg";
                if (!activity.checkTokenStatus()) {
                    return;
                }
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(activity.getApplicationContext(), SETTLE_CARD).getAbsolutePath());
                // Tells the OCR camera to frame a bank card; the picture is written to the path
                // built from SETTLE_CARD.
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);

                startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                break;

            case R.id.ll_front:      //身份证正面

                idCardImgType = true;
                // Both sides share one chooser listener; only idCardImgType tells the result
                // handler which side the photo belongs to.
                DialogUtils.showChooseDialog(getActivity(), new MyOnSelectPhotoListener());
                break;

            case R.id.ll_back:       //身份证反面
                idCardImgType = false;
                DialogUtils.showChooseDialog(getActivity(), new MyOnSelectPhotoListener());
                break;
        }
    }

    //选择省市区
    private void showBankArea() {
        // Region choices come from the config's ada_city tree of province, city and county lists.
        configStoreBean = activity.getConfigStoreBean();
        if (configStoreBean == null) {
            toast("正在解析请稍后");
            return;
        }
        DialogUtils.bankAreaDialog(getActivity(), configStoreBean.getAda_city(), new MyOnAddressChooseListener());
    }

    /**
     * Maps the three wheel indexes back into the ada_city tree and writes names and ids level by
     * level, stopping at the first level with no children. For example province 1, city 0, county
     * 2 on a full tree shows the three names joined by two spaces each.
     */
    private class MyOnAddressChooseListener implements DialogUtils.OnAddressChooseListener {
        @Override
        public void onConfirm(int province, int city, int county) {
            //设置选中
            Log.d("----log----", province + ":" + city + ":" + county);
            ConfigStoreBean.AdaCityBean cityBean = configStoreBean.getAda_city().get(province);
            if (cityBean == null) {
                return;
            }
            String area = cityBean.getName();
            activity.getStoreInfo().setBank_province(cityBean.getName());
            activity.getStoreInfo().setBank_province_ada_code(cityBean.getId());
            tv_bank_area.setText(area);

            //判断是否有children
            List<ConfigStoreBean.AdaCityBean.ChildrenBean> children = configStoreBean.getAda_city().get(province).getChildren();
            // A province with no cities ends here, with only the province name and id shown and
            // stored.
            if (Util.isEmpty(children)) {
                return;
            }
            String area2 = area + "  " + children.get(city).getName();
            activity.getStoreInfo().setBank_city(children.get(city).getName());
            activity.getStoreInfo().setBank_city_ada_code(children.get(city).getId());
            tv_bank_area.setText(area2);

            //判断children中是否有children
            List<ConfigStoreBean.AdaCityBean.ChildrenBean.ChildrenBeanXX> children2 = configStoreBean.getAda_city().get(province).getChildren().get(city).getChildren();
            if (Util.isEmpty(children2)) {
                return;
            }
            String area3 = area2 + "  " + children2.get(county).getName();

            // Same entry as children2.get(county), reached again through children.
            activity.getStoreInfo().setBank_area(children.get(city).getChildren().get(county).getName());
            activity.getStoreInfo().setBank_area_ada_code(children.get(city).getChildren().get(county).getId());
            tv_bank_area.setText(area3);
        }
    }

    //选择开户行
    private class MyOnWheelDialogClickListener implements DialogUtils.OnWheelDialogClickListener {
        @Override
        public void onConfirm(int position) {
            if (configStoreBean == null) {
                return;
            }
            if (Util.isEmpty(configStoreBean.getBank_code())) {
                return;
            }
            // The name is both shown and stored as the open address, with the matching ada code
            // alongside, the same pair initData presets when the list has one entry.
            tv_open_bank.setText(configStoreBean.getBank_code().get(position).getName());
            activity.getStoreInfo().setBank_open_address(configStoreBean.getBank_code().get(position).getName());
            activity.getStoreInfo().setBank_ada_code(configStoreBean.getBank_code().get(position).getAda_code());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is handled; a cancelled camera leaves the previous image and
        // fields untouched.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            // Rebuilds the capture path from SETTLE_CARD, the same name handed to the camera, and
            // uses it both for the upload and for recognition.
            String bankImg = FileUtil.getSaveFile(activity.getApplicationContext(), SETTLE_CARD).getAbsolutePath();
            //上传图片
            NetUtils.uploadImg(getActivity(), "bank_card", bankImg, new MyBaseCallBack(bankImg));
            //识别图片
            recognizeBank(bankImg);
        } else if (requestCode == REQUEST_CODE_SETTLE_IDCARD) {
            // The ID branch does not look at resultCode; a missing intent or an empty selection is
            // what ends it instead.
            if (data == null) {
                return;
            }
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (Util.isEmpty(list)) {
                return;
            }
            // Only the first selection is used, and its compressed file is what gets uploaded and
            // later shown.
            LocalMedia media = list.get(0);
            // The upload tag is settlement_z for the front side and settlement_f for the back.
            if (idCardImgType) {
                NetUtils.uploadImg(getActivity(), "settlement_z", media.getCompressPath(), new MyIdCardBaseCallBack(media.getCompressPath()));
            } else {
                NetUtils.uploadImg(getActivity(), "settlement_f", media.getCompressPath(), new MyIdCardBaseCallBack(media.getCompressPath()));
            }
        }
    }

    //识别图片
    private void recognizeBank(String bankImg) {
        // Runs bank card OCR on the same file being uploaded; the two calls are independent, so
        // the number may be filled before or after the preview appears.
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(bankImg));

        OCR.getInstance(activity).
                recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                    @Override
                    public void onResult(BankCardResult result) {
                        // A null result leaves the number field as it was; otherwise the
                        // recognised number replaces it and is written to StoreInfo, which the
                        // watcher on et_bank_num also does.
                        if (result == null) {
                            return;
                        }
                        et_bank_num.setText(result.getBankCardNumber());
                        activity.getStoreInfo().setBank_num(result.getBankCardNumber());
                    }

                    @Override
                    public void onError(OCRError error) {
                        // Recognition failures are only logged; the user can still type the number
                        // by hand.
                        Log.d("----log----", error.getMessage());
                    }
                });
    }

    /**
     * Handles the bank card upload response: the server's id and the local path go into StoreInfo,
     * and the preview shows the local file rather than a server URL.
     */
    private class MyBaseCallBack extends BaseCallBack<String> {

        private String absolutePath;

        public MyBaseCallBack(String absolutePath) {
            this.absolutePath = absolutePath;
        }

        @Override
        public void onSuccess(String result, String message) {
            try {
                JSONObject object = new JSONObject(result);
                // getString throws when id is absent, so the catch below skips every update and
                // the preview stays as it was.
                String id = object.getString("id");
                ImageUtils.loadRoundImage(mContext, 10, absolutePath, R.mipmap.banner_default, iv_bank);
                activity.getStoreInfo().setBank_img_id(id);
                activity.getStoreInfo().setBank_img(absolutePath);
                tv_edit.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            ToastUtils.show(getActivity(), "上传失败，请重新上传");
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(getActivity(), "上传失败，请重新上传");
        }
    }

    /**
     * Both choices start the picker from the activity with the settlement ID request code, which
     * onActivityResult matches to route the result.
     */
    private class MyOnSelectPhotoListener implements DialogUtils.OnSelectPhotoListener {
        @Override
        public void selectPics() {
            PhotoSelectSingleUtile.selectPhoto(activity, REQUEST_CODE_SETTLE_IDCARD);
        }

        @Override
        public void selectCamera() {
            PhotoSelectSingleUtile.cameraPhoto(activity, REQUEST_CODE_SETTLE_IDCARD);
        }
    }

    private class MyIdCardBaseCallBack extends BaseCallBack<String> {

        private String compressPath;
        // the side picked when the upload started
        private final boolean front = idCardImgType;

        public MyIdCardBaseCallBack(String compressPath) {
            this.compressPath = compressPath;
        }

        @Override
        public void onSuccess(String result, String message) {
            try {
                JSONObject object = new JSONObject(result);
                // optString yields an empty id instead of throwing when the field is absent, so
                // the preview and path are still updated.
                String id = object.optString("id");
                // The side is the one picked when the upload started, even if the user has
                // tapped the other side since.
                if (front) {
                    //正面
                    activity.getStoreInfo().setSettlement_idCard_front_id(id);
                    activity.getStoreInfo().setSettlement_idcard_front_url(compressPath);
                    tv_edit_font.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundImage(mContext, 10, compressPath, R.mipmap.banner_default, iv_front);
                } else {
                    //反面
                    activity.getStoreInfo().setSettlement_idCard_back_id(id);
                    activity.getStoreInfo().setSettlement_idCard_back_url(compressPath);
                    tv_edit_back.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundImage(mContext, 10, compressPath, R.mipmap.banner_default, iv_back);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            // Both failure paths only show a toast; StoreInfo keeps any earlier id and path for
            // that side.
            ToastUtils.show(getActivity(), "上传失败，请重新上传");
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(getActivity(), "上传失败，请重新上传");
        }
    }
}
