/*
 * Lets the user enter a pay-code number for the business whose id arrives in the "bizid" extra.
 * The number is posted to the bind-code endpoint, and a successful reply opens PayCodeActivity. On
 * start, the input field is filled with the stored pay code, so a code used before can be sent
 * again with one tap. The bizid read in initData is used both for the request and for the bundle
 * passed to the next screen, so it must be read before any click.
 */
package com.zenrovio.pay.ui.home.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.BindingYYXBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

public class BindPayCodeActivity extends BaseActivity {


    @BindView(R.id.tv_binding_pay_code_num_value)
    EditText tvBindingPayCodeNumValue;
    @BindView(R.id.tv_command_binding_pay_code)
    TextView tvCommandBindingPayCode;
    /**
     * Business id from the launching intent. It stays null when there is no intent or no "bizid"
     * extra.
     */
    private String bizid;

    @Override
    public String getActTitle() {
        return "云支付码管理";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_pay_code;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bizid = intent.getStringExtra("bizid");
        }

        // Fills the field with the pay code kept in preferences, so the user does not start from
        // an empty field.
        String payCodeBefore = MyApplication.mPreferenceProvider.getPayCodeBefore();
        tvBindingPayCodeNumValue.setText(payCodeBefore);
    }

    @OnClick({R.id.tv_command_binding_pay_code})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_command_binding_pay_code:
                bindingPayCode();
                break;
        }
    }

    private void bindingPayCode() {
        String payCode = tvBindingPayCodeNumValue.getText().toString();
        // Blank input stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(payCode)) {
            ToastUtils.show(this, "请输入支付编号");
            return;
        }
        BaseOkHttpClient
                .newBuilder()
                .url("https://api.paydemo.example/agent/device/bind-code")
                .addParam("biz_id", bizid)
                .addParam("code", payCode)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The reply is parsed into the same bean the speaker screen uses. The bean goes
                // into the bundle under "bingdingresult" and the id under "bizid", and
                // PayCodeActivity is opened with that bundle.
                BindingYYXBean bindingResult = JSON.parseObject(data, BindingYYXBean.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bingdingresult", bindingResult);
                bundle.putSerializable("bizid", bizid);
                MyApplication.openActivity(BindPayCodeActivity.this, PayCodeActivity.class, bundle);
            }

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }


}
