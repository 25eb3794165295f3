/*
 * Captures a handwritten signature and submits a merchant registration built from the StoreInfo
 * handed over by ElecSignActivity. Pressing confirm saves the drawing to a PNG file, and uploadImg
 * sends that file. MyPathBaseCallBack then stores the returned id in signId and calls checkNull,
 * which validates the StoreInfo fields one by one. Only if every check passes does toSubmit post
 * the full form, with signId appended to the picture ids. The fields path and signId carry state
 * between these steps, so the order is save, then upload, then validate, then submit.
 */
package com.zenrovio.pay.ui.home.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.StoreInfo;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.utils.FileUtil;
import com.zenrovio.pay.utils.LinePathView;
import com.zenrovio.pay.utils.NetUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleSignActivity extends BaseActivity {

    @BindView(R.id.view)
    LinePathView mPathView;
    /**
     * Static and built when the class is first loaded, so every signature saved during the same
     * process uses this one file name and a later save replaces the earlier file.
     */
    private static final String FILE_NAME = "sign_img_" + System.currentTimeMillis() + ".png";
    /**
     * Null until an upload succeeds; it is read by toSubmit as the last entry of pics_id.
     */
    private String signId;
    private StoreInfo storeInfo;
    /**
     * Set just before saving, and read by uploadImg as the file to send.
     */
    private String path;

    @Override
    protected void initData() {
        // Uses the same "bean" key that ElecSignActivity writes, so the whole registration draft
        // arrives here.
        storeInfo = (StoreInfo) getIntent().getSerializableExtra("bean");
    }

    @OnClick({R.id.tv_clear, R.id.tv_confirm})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // After clearing the strokes, the background, a width of 20 and a black pen are
                // set again, so new strokes start from a known style.
                mPathView.clear();
                mPathView.setBackColor(Color.WHITE);
                mPathView.setPaintWidth(20);
                mPathView.setPenColor(Color.BLACK);
                break;
            case R.id.tv_confirm:
                // Without any touch the user only gets a "you have not signed" toast, and no file
                // is written or sent.
                if (mPathView.getTouched()) {
                    try {
                        File file = FileUtil.getSaveFile(mContext, FILE_NAME);
                        path = file.getPath();
                        // The upload starts only if saving did not throw; if it did throw, the
                        // catch shows a "signature save failed, please retry" toast.
                        mPathView.save(file.getPath(), true, 10);
                        uploadImg();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show(mContext, "签名保存失败，请重试");
                    }
                } else {
                    Toast.makeText(this, "您没有签名~", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }


    }

    private void uploadImg() {
        // The file at path is sent under the form name "sign_img"; the response is handled by
        // MyPathBaseCallBack.
        NetUtils.uploadImg(mContext, "sign_img", path, new MyPathBaseCallBack());
    }

    /**
     * Links the upload result to validation. On success, data is parsed as JSON and its "id" is
     * kept as the signature id. If the JSON is malformed or has no "id", a retry toast is shown
     * and checkNull is not reached. Errors and network failures only show a toast, so the user has
     * to press confirm again, which saves and uploads once more.
     */
    private class MyPathBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                signId = jsonObject.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show(mContext, "上传失败，请重新上传");
                return;
            }
            checkNull();
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtils.show(mContext, msg);
        }

        @Override
        public void onFailure(Call call, IOException ex) {
            ToastUtils.show(mContext, R.string.network_error);
        }
    }

    /**
     * Posts every registration field from storeInfo, plus the login token, as one form. gps is
     * sent as "latitude,longitude". pics_id joins eleven image ids with commas in a fixed order,
     * ending with signId; a null id becomes the text "null" because of string concatenation. An
     * empty biz_id is sent as 0.
     */
    private void toSubmit() {
        BaseOkHttpClient.newBuilder()
                .url("https://api.payservice.example/collect/index/upload")
                .addParam("biz_name", storeInfo.getBusi_name())
                .addParam("biz_short_name", storeInfo.getBiz_short_name())
                .addParam("address", storeInfo.getBusi_address())
                .addParam("faren", storeInfo.getIdCard_name())
                .addParam("business_legal", storeInfo.getBusiness_legal())
                .addParam("legal_phone", storeInfo.getLegal_person_Phone())
                .addParam("business_no", storeInfo.getBusi_code())
                .addParam("business_expire", storeInfo.getBusi_dead_date())
                .addParam("link_name", storeInfo.getConnect_person_name())
                .addParam("link_phone", storeInfo.getLink_phone())
                .addParam("legal_card_expire", storeInfo.getIdCard_card_expire())
                .addParam("legal_card_start", storeInfo.getLegal_card_start())
                .addParam("legal_card_type", " 02")
                .addParam("legal_card_no", storeInfo.getIdCard_num())
                .addParam("industry_type", storeInfo.getIndustry_type())
                .addParam("industry_big_type", storeInfo.getIndustry_first_type())
                .addParam("industry_midd_type", storeInfo.getIndustry_second_type())
                .addParam("industry_small_type", storeInfo.getIndustry_third_type())
                .addParam("type", storeInfo.getBiz_type())
                .addParam("service_phone", storeInfo.getService_phone())
                .addParam("bank_type", storeInfo.getBank_type())
                .addParam("bank_no", storeInfo.getBank_num())
                .addParam("bank_name", storeInfo.getBank_open_address())
                .addParam("bank_id_card", storeInfo.getBank_id_card())
                .addParam("bank_province", storeInfo.getBank_province())
                .addParam("bank_province_ada_code", storeInfo.getBank_province_ada_code())
                .addParam("bank_city", storeInfo.getBank_city())
                .addParam("bank_city_ada_code", storeInfo.getBank_city_ada_code())
                .addParam("bank_area", storeInfo.getBank_area())
                .addParam("bank_area_ada_code", storeInfo.getBank_area_ada_code())
                .addParam("bank_ada_code", storeInfo.getBank_ada_code())
                .addParam("bank_uname", storeInfo.getBank_uname())
                .addParam("bank_open", storeInfo.getBank_net_point())
                .addParam("province_code", storeInfo.getProvince_code())
                .addParam("city_code", storeInfo.getCity_code())
                .addParam("county_code", storeInfo.getCounty_code())
                .addParam("province", storeInfo.getProvince_name())
                .addParam("city", storeInfo.getCity_name())
                .addParam("county", storeInfo.getCounty_name())
                .addParam("gps", storeInfo.getLatitude() + "," + storeInfo.getLongitude())
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .addParam("pics_id", storeInfo.getBiz_licence_img_id() + "," +
                        storeInfo.getIdCard_front_Img_id() + "," +
                        storeInfo.getIdCard_back_Img_id() + "," +
                        storeInfo.getBank_img_id() + "," +
                        storeInfo.getLegal_img_id() + "," +
                        storeInfo.getBiz_img_id() + "," +
                        storeInfo.getScene_img_id() + "," +
                        storeInfo.getCashier_img_id() + "," +
                        storeInfo.getSettlement_idCard_front_id() + "," +
                        storeInfo.getSettlement_idCard_back_id() + "," +
                        signId
                )
                .addParam("biz_id", TextUtils.isEmpty(storeInfo.getBiz_id()) ? 0 : storeInfo.getBiz_id())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    // A successful submit clears the saved store-info draft in preferences, shows
                    // the server message and closes this screen.
                    @Override
                    public void onSuccess(String data, String msg) {
                        MyApplication.mPreferenceProvider.setStoreInfo("");
                        ToastUtils.show(mContext, msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException ex) {
                        ToastUtils.show(mContext, R.string.network_error);
                    }
                });
    }

    /**
     * Runs only after the signature upload succeeded. The checks go top to bottom, and the first
     * empty field shows its prompt and returns, so later fields are not checked and nothing is
     * submitted. For example, if the business name is set but the short name is empty, the user
     * sees only the prompt to enter a short name. toSubmit is reached only when every check
     * passes.
     */
    private void checkNull() {
        if (TextUtils.isEmpty(storeInfo.getBiz_licence_img_id())) {
            toast("请选择营业执照");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBiz_type())) {
            toast("请输入商户类型");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBusi_name())) { // 商户名称
            toast("请输入商户名称");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBiz_short_name())) {
            toast("请输入商户简称");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBusi_code())) {
            toast("请输入营业执照号");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBusi_dead_date())) { // 营业执照有效期
            toast("请输入营业执照签发日期");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getProvince_code())) {
            toast("请选择所在区域");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBusi_address())) {
            toast("请输入商户地址");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getLoaction_address())) { // 详细地址
            toast("请输入地图定位");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getLegal_person_Phone())) {
            toast("请输入法人电话");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getConnect_person_name())) {
            toast("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getLink_phone())) { // 联系人电话
            toast("请输入联系人电话");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getService_phone())) {
            toast("请输入客服电话");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBank_img_id())) {
            toast("请选择银行卡");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getSettlement_idCard_front_id())) {
            toast("请选择结算人身份证照片正面");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getSettlement_idCard_back_id())) {
            toast("请选择结算人身份证照片反面");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBank_type())) {
            toast("请输入结算类型");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBank_num())) {
            toast("请输入结算卡卡号");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBank_uname())) {
            toast("请输入开卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBank_id_card())) {
            toast("请输入开卡人身份证号");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBank_open_address())) {
            toast("请输入开户行");
            return;
        }
        // The bank region is rejected only when province, city and area are all empty; any one of
        // them filled lets this check pass.
        if (TextUtils.isEmpty(storeInfo.getBank_province()) && TextUtils.isEmpty(storeInfo.getBank_city()) && TextUtils.isEmpty(storeInfo.getBank_area())) {
            toast("请输入开户地区");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getIndustry_type())) {
            toast("请选择行业类型");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getIndustry_first_type())) {
            toast("请选择行业分类");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getDiscount_id())) {
            toast("请选择折扣比例");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getLegal_img())) {
            toast("请选择法人合照");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getBiz_img())) {
            toast("请选择店铺门头照");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getCashier_img())) {
            toast("请选择收银图片");
            return;
        }
        if (TextUtils.isEmpty(storeInfo.getScene_img())) {
            toast("请选择店内场景图");
            return;
        }
        toSubmit();
    }

    @Override
    public String getActTitle() {
        return "电子签约";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_handle;
    }
}
