/*
 * Collects the legal person's ID-card details for the store-opening flow and keeps the activity's
 * shared StoreInfo in step with the form. initData first fills the form, either from an existing
 * shop record (also copying it into StoreInfo) or from values already in StoreInfo. It then
 * prepares the OCR camera's native model, and only after that attaches text watchers, so the
 * initial fill does not pass through them. Tapping a card panel opens the OCR camera with a fresh
 * file name; the photo is uploaded, which yields a server image id, and is recognised, which fills
 * the name and number or the validity dates. Watchers, OCR results and upload successes all write
 * into the StoreInfo that the activity owns.
 */
package com.zenrovio.pay.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.zenrovio.commoncore.utils.ImageUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.ShopDetailBean;
import com.zenrovio.pay.bean.StoreInfo;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.ui.home.OpenStoreActivity;
import com.zenrovio.pay.utils.FileUtil;
import com.zenrovio.pay.utils.NetUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IDCardFragment extends LazyBaseFragments {

    /**
     * Request code linking camera launches to onActivityResult; both card sides share it and are
     * told apart by the content type the camera returns.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    @BindView(R.id.tv_edit_back)
    TextView tv_edit_back;
    @BindView(R.id.tv_edit_font)
    TextView tv_edit_font;
    @BindView(R.id.et_link_photo)
    EditText et_link_photo;
    @BindView(R.id.et_service_phone)
    EditText et_service_phone;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.et_other_name)
    EditText et_other_name;
    @BindView(R.id.et_card_code)
    EditText et_card_code;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_name)
    EditText et_name;

    // 身份证路径
    private String IDCARD_FRONT = "";
    /**
     * File names of the latest front and back shots. They are set on each tap and read back in
     * onActivityResult to rebuild the same saved-file path, so a later tap on the same side
     * changes which file gets uploaded.
     */
    private String IDCARD_back = "";
    /**
     * Host activity, which owns the StoreInfo and shop record this fragment reads and writes; it
     * is set in initData and set again in initModule.
     */
    private OpenStoreActivity activity;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_id_card, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        activity = (OpenStoreActivity) getActivity();
        // A non-null shop record takes priority, and StoreInfo is used to restore the form only
        // when there is no shop record.
        ShopDetailBean storeDetailBean = activity.getStoreDetailBean();
        if (storeDetailBean != null) {
            setUI(storeDetailBean);
        } else {
            setStore(activity.getStoreInfo());
        }
        initModule();
        // Watchers are attached last, after setUI or setStore has filled the fields, so those
        // setText calls do not go through them.
        initEdt();
    }

    /**
     * 回显数据
     *
     * @param storeInfo
     */
    private void setStore(StoreInfo storeInfo) {
        // An empty saved name is treated as nothing saved, so no field, edit label or image is
        // restored even if other values exist.
        if (TextUtils.isEmpty(storeInfo.getIdCard_name())) {
            return;
        }
        et_name.setText(storeInfo.getIdCard_name());
        et_card_code.setText(storeInfo.getIdCard_num());
        edt_phone.setText(storeInfo.getLegal_person_Phone());
        et_other_name.setText(storeInfo.getConnect_person_name());
        et_link_photo.setText(storeInfo.getLink_phone());
        et_service_phone.setText(storeInfo.getService_phone());
        tv_edit_font.setVisibility(View.VISIBLE);
        tv_edit_back.setVisibility(View.VISIBLE);
        ImageUtils.loadRoundImage(mContext, 10, storeInfo.getIdCard_front_Img(), R.mipmap.idcard_front, iv_front);
        ImageUtils.loadRoundImage(mContext, 10, storeInfo.getIdCard_back_Img(), R.mipmap.iccard_back, iv_back);
    }

    /**
     * 设置信息
     *
     * @param storeDetailBean
     */
    private void setUI(ShopDetailBean storeDetailBean) {
        // Each value goes into StoreInfo as well as into its field, because the watchers are not
        // attached yet and StoreInfo would otherwise keep its old value.
        activity.getStoreInfo().setIdCard_name(storeDetailBean.getFaren());
        et_name.setText(storeDetailBean.getFaren());
        activity.getStoreInfo().setIdCard_num(storeDetailBean.getLegal_card_no());
        et_card_code.setText(storeDetailBean.getLegal_card_no());
        activity.getStoreInfo().setLegal_person_Phone(storeDetailBean.getTelphone());
        edt_phone.setText(storeDetailBean.getTelphone());
        activity.getStoreInfo().setConnect_person_name(storeDetailBean.getLink_name());
        et_other_name.setText(storeDetailBean.getLink_name());
        activity.getStoreInfo().setLink_phone(storeDetailBean.getLink_phone());
        et_link_photo.setText(storeDetailBean.getLink_phone());
        activity.getStoreInfo().setService_phone(storeDetailBean.getService_phone());
        et_service_phone.setText(storeDetailBean.getService_phone());
        // The validity dates have no field on this form, so they go straight into StoreInfo.
        activity.getStoreInfo().setLegal_card_start(storeDetailBean.getLegal_card_start());
        activity.getStoreInfo().setIdCard_card_expire(storeDetailBean.getLegal_card_expire());
        List<ShopDetailBean.PicsBean> pics = storeDetailBean.getPics();
        for (ShopDetailBean.PicsBean picsBean : pics) {
            // Picture type 11 is handled as the card front and 12 as the back; the record's id and
            // path are stored so StoreInfo points to the image already on record. Other types are
            // ignored.
            if (picsBean.getType() == 11) {
                activity.getStoreInfo().setIdCard_front_Img_id(picsBean.getId());
                activity.getStoreInfo().setIdCard_front_Img(picsBean.getImg_path());
                tv_edit_font.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, picsBean.getImg_path(), R.mipmap.banner_default, iv_front);
            }
            if (picsBean.getType() == 12) {
                activity.getStoreInfo().setIdCard_back_Img_id(picsBean.getId());
                activity.getStoreInfo().setIdCard_back_Img(picsBean.getImg_path());
                tv_edit_back.setVisibility(View.VISIBLE);
                ImageUtils.loadRoundImage(mContext, 10, picsBean.getImg_path(), R.mipmap.banner_default, iv_back);
            }
        }
    }

    /**
     * 初始化输入框
     */
    private void initEdt() {
        // Each watcher copies the whole current text into StoreInfo after every edit, including
        // text set from OCR results.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setIdCard_name(s.toString());
            }
        });
        et_card_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setIdCard_num(s.toString());
            }
        });
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setLegal_person_Phone(s.toString());
            }
        });
        et_other_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setConnect_person_name(s.toString());
            }
        });
        et_link_photo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setLink_phone(s.toString());
            }
        });
        et_service_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.getStoreInfo().setService_phone(s.toString());
            }
        });
    }

    /**
     * 初始化身份证拍照模块
     */
    private void initModule() {
        // Runs from initData before any panel tap, because the camera intents below set
        // KEY_NATIVE_MANUAL and depend on the model loaded here; init errors go to
        // MyCameraNativeInitCallback.
        activity = (OpenStoreActivity) getActivity();
        CameraNativeHelper.init(activity, OCR.getInstance(activity).getLicense(),
                new MyCameraNativeInitCallback());
    }

    @OnClick({R.id.ll_front, R.id.ll_back})
    public void setClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_front:
                // The current milliseconds make the name unique per tap, e.g. 1234 gives
                // idcard_front1234.jpg. The name is assigned before the token check, so a tap that
                // is turned away still replaces the remembered name.
                IDCARD_FRONT = "idcard_front" + System.currentTimeMillis() + ".jpg";
                // checkTokenStatus on the activity decides whether the camera opens; when it
                // returns false, nothing is launched.
                if (!activity.checkTokenStatus()) {
                    return;
                }
                intent = new Intent(activity, CameraActivity.class);
                // The camera writes the photo to this path in the app's save directory, the same
                // path onActivityResult rebuilds from IDCARD_FRONT.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(activity.getApplication(), IDCARD_FRONT).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                        true);
                // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                // 请手动使用CameraNativeHelper初始化和释放模型
                intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                        true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.ll_back:
                IDCARD_back = "idcard_back" + System.currentTimeMillis() + ".jpg";
                if (!activity.checkTokenStatus()) {
                    return;
                }
                intent = new Intent(activity, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(activity.getApplication(), IDCARD_back).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                        true);
                // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                // 请手动使用CameraNativeHelper初始化和释放模型
                intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                        true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，身份证识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // Only OK results for the camera request get here; the side is read from the content
            // type that comes back in the result intent, not from which panel was tapped.
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        String imgPath = FileUtil.getSaveFile(activity.getApplicationContext(), IDCARD_FRONT).getAbsolutePath();
                        // The front image is uploaded under the field name id_card_z and also sent
                        // for recognition; both read the same file and report through separate
                        // callbacks.
                        NetUtils.uploadImg(getActivity(), "id_card_z", imgPath, new MyBaseCallBack(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT, imgPath));
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, imgPath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        String imgPath = FileUtil.getSaveFile(activity.getApplicationContext(), IDCARD_back).getAbsolutePath();
                        // For the back, recognition is requested before the upload under
                        // id_card_f; the order differs from the front, but each callback is
                        // handled on its own.
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, imgPath);
                        NetUtils.uploadImg(getActivity(), "id_card_f", imgPath, new MyBaseCallBack(CameraActivity.CONTENT_TYPE_ID_CARD_BACK, imgPath));
                    }
                }
            }
        }
    }

    /**
     * 身份证拍照回显数据
     *
     * @param idCardSide
     * @param filePath
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(activity).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result == null) {
                    return;
                }
                // One branch writes the name and ID number to both the form and StoreInfo; the
                // other only records the expiry and issue dates in StoreInfo, since this form has
                // no date fields.
                if (idCardSide == "front") {
                    et_name.setText(words(result.getName()));
                    et_card_code.setText(words(result.getIdNumber()));
                    // StoreInfo is also set directly here, although the watchers on these fields
                    // already copy the text after setText.
                    activity.getStoreInfo().setIdCard_name(words(result.getName()));
                    activity.getStoreInfo().setIdCard_num(words(result.getIdNumber()));
                } else {
                    activity.getStoreInfo().setIdCard_card_expire(words(result.getExpiryDate()));
                    activity.getStoreInfo().setLegal_card_start(words(result.getSignDate()));
                }
            }

            @Override
            public void onError(OCRError error) {
                // Recognition errors are only shown as a toast; an image id from a successful
                // upload stays in StoreInfo either way.
                ToastUtils.show(activity, error.getMessage());
            }
        });
    }

    // A field the recogniser did not read is missing from its result: it is left empty.
    private static String words(Word word) {
        // A missing field gives null: setText with null shows an empty field, while StoreInfo
        // stores null rather than an empty string.
        return word == null ? null : word.getWords();
    }

    private class MyCameraNativeInitCallback implements CameraNativeHelper.CameraNativeInitCallback {
        @Override
        public void onError(int errorCode, Throwable e) {
            String msg;
            switch (errorCode) {
                case 10:
                case 11:
                case 12:
                    break;
                default:
                    msg = String.valueOf(errorCode);
            }
        }
    }

    /**
     * Upload callback tied to one side and one local file, so the response updates the matching
     * image view and StoreInfo slots even when both sides are uploading.
     */
    private class MyBaseCallBack extends BaseCallBack<String> {

        private String type;
        private String filePath;

        public MyBaseCallBack(String type, String filePath) {
            this.type = type;
            this.filePath = filePath;
        }

        @Override
        public void onSuccess(String result, String msg) {
            try {
                // The response body must be JSON holding an id. If parsing fails or the id is
                // absent, the JSONException is caught and nothing is updated, so no preview is
                // shown and StoreInfo keeps its earlier id.
                JSONObject jsonObject = new JSONObject(result);
                String id = jsonObject.getString("id");
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(type)) {
                    // The preview comes from the local file, and StoreInfo stores that local path
                    // next to the id the server returned.
                    ImageUtils.loadRoundImage(mContext, 10, filePath, R.mipmap.banner_default, iv_front);
                    activity.getStoreInfo().setIdCard_front_Img_id(id);
                    activity.getStoreInfo().setIdCard_front_Img(filePath);
                    tv_edit_font.setVisibility(View.VISIBLE);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(type)) {
                    ImageUtils.loadRoundImage(mContext, 10, filePath, R.mipmap.banner_default, iv_back);
                    activity.getStoreInfo().setIdCard_back_Img_id(id);
                    activity.getStoreInfo().setIdCard_back_Img(filePath);
                    tv_edit_back.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Server errors and network failures show the same retry toast and leave StoreInfo
         * unchanged.
         */
        @Override
        public void onError(int code, String msg) {
            ToastUtils.show(getActivity(), "上传失败，请重新上传");
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(getActivity(), "上传失败，请重新上传");
        }
    }
}
