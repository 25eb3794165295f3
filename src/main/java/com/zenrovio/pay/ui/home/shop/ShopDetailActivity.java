/*
 * Shows one merchant's details. initData reads the biz_id extra and posts it to the detail
 * endpoint. The success callback parses the body into a ShopDetailBean, keeps it in
 * shopDetailBean, and fills the bound views through setShopInfo and setState. The generated
 * ShopDetailActivity_ViewBinding fills the view fields and routes three clicks to onViewClicked.
 * The phone click and the permission callback both end in makeTel, which reads the link phone from
 * the stored bean, so dialing does nothing until the detail response has arrived.
 */
package com.zenrovio.pay.ui.home.shop;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zenrovio.commoncore.utils.GlideRoundTransform;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.ShopDetailBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.utils.Util;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.iv_shop_details_tag)
    ImageView ivShopDetailsTag;
    @BindView(R.id.tv_shop_details_name)
    TextView tvShopDetailsName;
    @BindView(R.id.tv_shop_details_state)
    TextView tvShopDetailsState;
    @BindView(R.id.tv_shop_details_addr)
    TextView tvShopDetailsAddr;
    @BindView(R.id.tv_shop_details_time)
    TextView tvShopDetailsTime;
    @BindView(R.id.tv_shop_details_company_name)
    TextView tvShopDetailsCompanyName;
    @BindView(R.id.tv_shop_details_shop_name)
    TextView tvShopDetailsShopName;
    @BindView(R.id.tv_shop_details_person_name)
    TextView tvShopDetailsPersonName;
    @BindView(R.id.tv_shop_details_person_tel)
    TextView tvShopDetailsPersonTel;
    @BindView(R.id.tv_shop_details_shop_addr)
    TextView tvShopDetailsShopAddr;
    @BindView(R.id.tv_shop_details_discount)
    TextView tvShopDetailsDiscount;
    @BindView(R.id.tv_shop_details_settlement_period)
    TextView tvShopDetailsSettlementPeriod;
    @BindView(R.id.iv_positive_id_card)
    ImageView ivPositiveIdCard;
    @BindView(R.id.iv_reverse_side_id_card)
    ImageView ivReverseSideIdCard;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;

    /**
     * Stays null if the launching intent has no "biz_id" extra, and is still sent as the request
     * parameter and forwarded to the follow-up screens.
     */
    private String biz_id;
    private String telephoneNum = "00000000000";//telephone number
    /**
     * Assigned only in the success callback, so it is null until the detail request returns;
     * makeTel relies on this to skip dialing.
     */
    private ShopDetailBean shopDetailBean;

    @Override
    protected void initData() {
        // get the business id from intent
        Intent intent = getIntent();
        if (intent != null) {
            biz_id = intent.getStringExtra("biz_id");
        }
        // The request is asynchronous, so the views keep their layout defaults until onSuccess
        // fills them.
        getShopInfoDetail();
    }

    /**
     * @desc Get merchant details
     */
    private void getShopInfoDetail() {
        BaseOkHttpClient.newBuilder()
                .url("https://api.backend.example/agent/biz/detail")
                .addParam("biz_id", biz_id)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String body, String msg) {
                        // The bean is stored before the views are filled so that a later phone
                        // click can read the link phone from it.
                        shopDetailBean = JSON.parseObject(body, ShopDetailBean.class);
                        //set shop information
                        setShopInfo(shopDetailBean);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * @desc set shop information
     */
    private void setShopInfo(ShopDetailBean shopDetailBean) {
        // The short name fills both the header and the shop-name row, and the address likewise
        // fills two rows.
        tvShopDetailsName.setText(shopDetailBean.getBiz_short_name());
        // The status code picks the text colour, while the label shown is the server's own
        // description.
        setState(shopDetailBean.getStatus(), shopDetailBean.getStatusDesc());
        tvShopDetailsAddr.setText(shopDetailBean.getAddress());
        tvShopDetailsTime.setText(shopDetailBean.getBusiness_expire());
        tvShopDetailsCompanyName.setText(shopDetailBean.getBiz_name());
        tvShopDetailsShopName.setText(shopDetailBean.getBiz_short_name());
        tvShopDetailsPersonName.setText(shopDetailBean.getLink_name());
        tvShopDetailsPersonTel.setText(shopDetailBean.getLink_phone());
        tvShopDetailsShopAddr.setText(shopDetailBean.getAddress());
        tvShopDetailsDiscount.setText(shopDetailBean.getDiscount());
        tvShopDetailsSettlementPeriod.setText(shopDetailBean.getCycle());
        // Each picture's numeric type selects its target view: 1 business licence, 8 header tag,
        // 11 and 12 the two ID card sides; any other type is skipped. If two pictures share a
        // type, the later one is loaded last into the same view.
        List<ShopDetailBean.PicsBean> pics = shopDetailBean.getPics();
        if (Util.noEmpty(pics)) {
            for (int i = 0; i < pics.size(); i++) {
                ShopDetailBean.PicsBean picsBean = pics.get(i);
                int type = picsBean.getType();
                if (1 == type) {
                    Glide.with(this)
                            .load(picsBean.getImg_path())
                            .into(ivBusinessLicense);
                } else if (8 == type) {
                    // Only the header tag is decoded as a bitmap and rounded, with radius 10
                    // passed to GlideRoundTransform.
                    Glide.with(this)
                            .asBitmap()
                            .transform(new GlideRoundTransform(mContext, 10))
                            .load(picsBean.getImg_path())
                            .into(ivShopDetailsTag);
                } else if (11 == type) {
                    Glide.with(this)
                            .load(picsBean.getImg_path())
                            .into(ivPositiveIdCard);
                } else if (12 == type) {
                    Glide.with(this)
                            .load(picsBean.getImg_path())
                            .into(ivReverseSideIdCard);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public String getActTitle() {
        return "商户详情";
    }

    /**
     * @desc set shop state
     */
    public void setState(int status, String statusDesc) {
        // Status 1 or 2 shows the description in blue (#0665E7); any other value, for example 0 or
        // 3, shows it in red (#E43326).
        tvShopDetailsState.setText(statusDesc);
        if (status == 1 || status == 2) {
            tvShopDetailsState.setTextColor(Color.parseColor("#0665E7"));
        } else {
            tvShopDetailsState.setTextColor(Color.parseColor("#E43326"));
        }
    }

    @OnClick({R.id.tv_shop_details_person_tel, R.id.tv_shop_pay_code, R.id.tv_shop_yun})
    public void onViewClicked(View view) {
        // Both navigation cases pass biz_id under the key "bizid", which differs from the "biz_id"
        // extra this screen reads on launch.
        switch (view.getId()) {
            // Tapping the contact phone goes straight to makeTel.
            case R.id.tv_shop_details_person_tel: {
                // click the phone to call
                makeTel();
                break;

            }
            case R.id.tv_shop_yun:
                Bundle lBundle = new Bundle();
                lBundle.putString("bizid", biz_id);
                MyApplication.openActivity(this, BindingYYXActivity.class, lBundle);
                break;
            case R.id.tv_shop_pay_code:
                Bundle lBundle2 = new Bundle();
                lBundle2.putString("bizid", biz_id);
                MyApplication.openActivity(this, PayCodeActivity.class, lBundle2);
                break;
        }
    }

    /**
     * @desc 检查通话权限
     */
    private void checkkMyPermission() {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 (M) the permission must be granted at run time; below that it was
            // granted at install, so the else branch dials at once.
            if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) { // 已有权限
                makeTel();
            } else {
                // 申请授权, 然后在回调方法里面去处理
                ActivityCompat.requestPermissions(this, new String[]{"Manifest.permission.CALL_PHONE"}, 10001);
            }
        }
        //否则就是拥有权限
        else {
            makeTel();
        }

    }

    /**
     * @desc 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 10001 matches the request code passed in checkkMyPermission; only the first result is
        // read because a single permission was requested.
        if (requestCode == 10001) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // 用户同意使用
                makeTel();
            } else {
                // 用户不同意, 给提示
                ToastUtils.show(this, "请设置通话权限");
            }
        }
    }

    /**
     * @desc 打电话
     */
    private void makeTel() {
        // Returns silently when the detail response has not arrived yet.
        if (shopDetailBean == null) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in, for example "tel:" plus a link
        // phone of 123 gives "tel:123"; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + shopDetailBean.getLink_phone());
        intent.setData(data);
        startActivity(intent);
    }
}
