/*
 * Runs a form that adds a bank card, or edits one when a BankCardBean arrives in the intent. The
 * user picks the issuing bank from a list that is fetched into a full-screen dialog, and uploads
 * one photo for each side of an identity card. The photo flow runs in a fixed order: onViewClicked
 * sets idCardImgType, the chooser opens a picker with request code 4, onActivityResult uploads the
 * first picked image, and MyIdCardBaseCallBack stores the returned id. checkParams needs every
 * text field and both photo ids before doAddBank posts the form. bankId and bank_name are set by
 * the edit extra or by a tap in the bank list, and those are what gets sent.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.zenrovio.commoncore.utils.ImageUtils;
import com.zenrovio.commoncore.utils.ScreenUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.BankNameAdapter;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.BankCardBean;
import com.zenrovio.pay.bean.BankNameBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.utils.DialogUtils;
import com.zenrovio.pay.utils.LinearItemDecoration;
import com.zenrovio.pay.utils.NetUtils;
import com.zenrovio.pay.utils.PhotoSelectSingleUtile;
import com.zenrovio.pay.utils.Util;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankActivity extends BaseActivity {
    /**
     * Sent as card_type; filled from the edit extra or from the bank tapped in the list, as a
     * string.
     */
    private String bankId;
    private BankCardBean bean;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.et_card_charge_person_name)
    EditText etCardChargePersonName;
    @BindView(R.id.et_card_charge_num)
    EditText etCardChargeNum;
    @BindView(R.id.tv_card_bang_name)
    TextView tvCardBangName;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * The bank the user last tapped in the dialog list.
     */
    private BankNameBean bankNameBean;
    /**
     * Built on the first tap of the bank field and reused on later taps.
     */
    private CustomDialog customDialog;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_front)
    LinearLayout ll_front;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.tv_edit_font)
    TextView tv_edit_font;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_edit_back)
    TextView tv_edit_back;
    @BindView(R.id.edt_id_card)
    EditText edt_id_card;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    private String bank_name;
    /**
     * Server ids of the two identity-card photos; submit is blocked while either is empty, and
     * both are joined into the pics parameter.
     */
    private String frontImgId;
    private String backImgId;
    /**
     * Records which side the user last chose to pick a photo for. The upload callback takes it
     * when the photo was picked, not when the response arrives.
     */
    private boolean idCardImgType = false; //true身份证正面,false身份证反面

    @Override
    protected void initView() {

    }

    @Override
    public String getActTitle() {
        return "添加银行卡";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_add;
    }

    @Override
    protected void initData() {
        tv_tips.setText("1.银行卡必须为储蓄卡，信用卡无法提现\n2.每个人只可以添加一个银行卡");
        //修改银行卡
        bean = (BankCardBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            center_title.setText("编辑银行卡");
            etCardChargeNum.setText(bean.getCard_no());
            etCardChargePersonName.setText(bean.getCard_name());
            edt_phone.setText(bean.getPhone());
            tvCardBangName.setText(bean.getBank_name());
            bankId = bean.getBank_id();
            bank_name = bean.getBank_name();
            edt_id_card.setText(bean.getId_card());

            // Only entries of type 18 and 19 are used and the rest are skipped; if two entries
            // share a type, the later one sets the id and the preview.
            if (Util.noEmpty(bean.getPics())) {
                for (BankCardBean.PicsBean picsBean : bean.getPics()) {
                    if (picsBean.getType() == 18) { //身份证正面
                        frontImgId = picsBean.getId();
                        tv_edit_font.setVisibility(View.VISIBLE);
                        ImageUtils.loadRoundImage(mContext, 10, picsBean.getImg_path(), R.mipmap.banner_default,
                                iv_front);
                    } else if (picsBean.getType() == 19) { //身份证反面
                        backImgId = picsBean.getId();
                        tv_edit_back.setVisibility(View.VISIBLE);
                        ImageUtils.loadRoundImage(mContext, 10, picsBean.getImg_path(), R.mipmap.banner_default,
                                iv_back);
                    }
                }
            }
        }
    }

    /**
     * Checks the fields in form order and stops at the first empty one with a single toast, so
     * nothing is sent. For example, a name with an empty card number shows only the card-number
     * prompt. TextUtils.isEmpty only rejects null or zero length, so text made only of spaces
     * passes.
     */
    private void checkParams() {
        String name = etCardChargePersonName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入持卡人姓名");
            return;
        }
        String card_no = etCardChargeNum.getText().toString();
        if (TextUtils.isEmpty(card_no)) {
            ToastUtils.show(this, "请输入持卡号");
            return;
        }
        // The shown bank text is what gets checked here, while the request sends bankId and
        // bank_name.
        String bankName = tvCardBangName.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show(this, "请输入所属银行");
            return;
        }

        String id_card = edt_id_card.getText().toString();
        if (TextUtils.isEmpty(id_card)) {
            ToastUtils.show(this, "请输入身份证号");
            return;
        }
        String phone = edt_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(frontImgId)) {
            ToastUtils.show(this, "请选择身份证正面");
            return;
        }
        if (TextUtils.isEmpty(backImgId)) {
            ToastUtils.show(this, "请选择身份证反面");
            return;
        }
        doAddBank(name, card_no, id_card, phone);
    }

    /**
     * Posts the form with the stored token; the bank id goes in card_type, and pics holds the two
     * ids as "front,back", so ids 31 and 32 give "31,32". On success the response text is shown as
     * a toast and the screen closes; the error and failure callbacks leave the screen as it is
     * with no message.
     */
    private void doAddBank(String name, String card_no, String id_card, String phone) {
        BaseOkHttpClient.newBuilder().url("https://api.cardservice.example/agent/card/bind")
                .addParam("card_no", card_no)
                .addParam("card_type", bankId)
                .addParam("card_name", name)
                .addParam("bank_name", bank_name)
                .addParam("phone", phone)
                .addParam("id_card", id_card)
                .addParam("pics", frontImgId + "," + backImgId)
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        ToastUtils.show(mContext, response);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @OnClick({R.id.tv_card_bang_name, R.id.tv_command_add_card, R.id.ll_back, R.id.ll_front})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_card_bang_name:
                // The dialog is created only once, so later taps show the same instance.
                if (customDialog == null) {
                    (customDialog = CustomDialog.build(this, R.layout.activity_bank_name_list, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            RecyclerView recycler = v.findViewById(R.id.rv_bank_name_list);
                            // Hands the dialog's own recycler to getBankList so the fetched list
                            // is drawn inside the dialog.
                            getBankList(recycler, customDialog);
                        }
                    })).setFullScreen(true);
                }
                customDialog.show();
                break;
            case R.id.tv_command_add_card:
                checkParams();
                break;

            case R.id.ll_front:
                // The flag must be set before the chooser opens, because the picker result comes
                // back later without saying which side it was for.
                idCardImgType = true;
                DialogUtils.showChooseDialog(mContext, new MyOnSelectPhotoListener());
                break;
            case R.id.ll_back:
                idCardImgType = false;
                DialogUtils.showChooseDialog(mContext, new MyOnSelectPhotoListener());
                break;
        }
    }

    /**
     * The request only carries the token; StringBaseCallBack fills the given recycler when the
     * response arrives.
     */
    private void getBankList(RecyclerView recycler, CustomDialog customDialog) {
        BaseOkHttpClient.newBuilder().url("https://api.cardservice.example/agent/card/bank-list")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(this, new StringBaseCallBack(recycler, customDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4 is the request code both picker paths in MyOnSelectPhotoListener use; other codes go
        // only to super.
        if (requestCode == 4) {
            // A cancelled pick or an empty selection returns here and keeps the current photo and
            // id.
            if (data == null) return;
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (Util.isEmpty(images)) return;
            // Only the first selected item is used; its compressed path is both uploaded and later
            // shown as the preview.
            LocalMedia localMedia = images.get(0);
            // The flag read here only picks the upload tag; the callback built on this line
            // captures the same value for storing the id.
            if (idCardImgType) {
                NetUtils.uploadImg(mContext, "add_bank_front_img", localMedia.getCompressPath(), new MyIdCardBaseCallBack(localMedia.getCompressPath()));
            } else {
                NetUtils.uploadImg(mContext, "add_bank_back_img", localMedia.getCompressPath(), new MyIdCardBaseCallBack(localMedia.getCompressPath()));
            }
        }
    }

    /**
     * Holds the dialog's recycler and the dialog until the bank-list response arrives.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        private final RecyclerView recyclerView;
        private final CustomDialog customDialog;

        public StringBaseCallBack(RecyclerView recycler, CustomDialog customDialog) {
            this.recyclerView = recycler;
            this.customDialog = customDialog;
        }

        @Override
        public void onSuccess(String response, String msg) {
            // Reads the response as a JSON array of BankNameBean and builds a vertical list from
            // it.
            List<BankNameBean> bankNameBeans = JSONArray.parseArray(response, BankNameBean.class);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            BankNameAdapter adapter = new BankNameAdapter(mContext, bankNameBeans, customDialog);
            // A tap copies the bank's id, turned into a string, and its name into the fields the
            // submit uses, and shows the name on the form.
            adapter.setClickListener(new BankNameAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object obj) {
                    bankNameBean = (BankNameBean) obj;
                    bankId = bankNameBean.getBank_id() + "";
                    bank_name = bankNameBean.getName();
                    tvCardBangName.setText(bankNameBean.getName());
                }
            });
            recyclerView.setAdapter(adapter);
            //添加分割线
            LinearItemDecoration itemDecoration = new LinearItemDecoration(LinearLayoutManager.VERTICAL);
            itemDecoration.dividerColor(getResources().getColor(R.color.line_color));
            itemDecoration.dividerHeight(ScreenUtils.dip2px(mContext, 0.5f));
            recyclerView.addItemDecoration(itemDecoration);
        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    /**
     * Stores the id returned for an uploaded photo into the slot idCardImgType chose when the
     * upload started. It also shows the preview and the edit label for that side.
     */
    private class MyIdCardBaseCallBack extends BaseCallBack<String> {

        private String compressPath;
        /**
         * Set when the callback is built in onActivityResult. Example: the user picks a front
         * photo (flag true) and then taps the back area (flag false) before the upload answers;
         * front stays true, so the id still goes to frontImgId.
         */
        private final boolean front = idCardImgType;

        public MyIdCardBaseCallBack(String compressPath) {
            this.compressPath = compressPath;

        }

        @Override
        public void onSuccess(String response, String msg) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optString gives an empty string when "id" is absent, so that side stays unfilled
                // in checkParams and submit is blocked.
                String id = jsonObject.optString("id");
                if (front) {
                    frontImgId = id;
                    tv_edit_font.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundImage(mContext, 10, compressPath, R.mipmap.banner_default, iv_front);

                } else {
                    backImgId = id;
                    tv_edit_back.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundImage(mContext, 10, compressPath, R.mipmap.banner_default, iv_back);
                }

            } catch (JSONException e) {
                // A response that is not a JSON object only logs here, so the side keeps its
                // previous id and preview.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    /**
     * Gallery and camera both use request code 4, so either result reaches the same branch in
     * onActivityResult.
     */
    private class MyOnSelectPhotoListener implements DialogUtils.OnSelectPhotoListener {
        @Override
        public void selectPics() {
            PhotoSelectSingleUtile.selectPhoto(mContext, 4);
        }

        @Override
        public void selectCamera() {
            PhotoSelectSingleUtile.cameraPhoto(mContext, 4);
        }
    }
}
