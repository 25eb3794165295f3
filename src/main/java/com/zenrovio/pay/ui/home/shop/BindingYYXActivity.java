/*
 * Manages the speaker bound to a business. On start it asks which speaker is currently bound and
 * shows either that speaker's picture or the bind form. The form posts the speaker serial and a
 * deposit to the bind-media endpoint. Two containers take turns on screen: clBindingYyxContainer
 * holds the form and clShowBindingResult holds the picture. Only setBindResult and the "not bound"
 * error path change which one is visible. Both requests use the business id from the launching
 * intent.
 */
package com.zenrovio.pay.ui.home.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.api.NetUrlUtils;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.BindingYYXBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

public class BindingYYXActivity extends BaseActivity {
    @BindView(R.id.tv_binding_yyx_num_value)
    EditText tvBindingYyxNumValue;
    @BindView(R.id.tv_deposit_value)
    EditText tvDepositValue;
    @BindView(R.id.tv_command_binding_what)
    TextView tvCommandBindingWhat;
    @BindView(R.id.cl_binding_yyx_container)
    ConstraintLayout clBindingYyxContainer;
    @BindView(R.id.iv_binding_yyx_reslut)
    ImageView ivBindingYyxReslut;
    @BindView(R.id.cl_show_binding_result)
    ConstraintLayout clShowBindingResult;
    /**
     * Business id read in initData and sent with both the query and the bind request.
     */
    private String bizid;

    @Override
    public String getActTitle() {
        return "云音响管理";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_yyx;
    }

    @Override
    protected void initView() {
        tvCommandBindingWhat.setSelected(true);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        bizid = intent.getStringExtra("bizid");
        // The query starts at once, so which container the screen ends up showing depends on its
        // reply.
        getYYX(bizid);
    }

    @OnClick(R.id.tv_command_binding_what)
    public void onViewClicked() {
        doBindYYX();
    }

    private void doBindYYX() {
        // Both fields are read as raw text, and only emptiness is checked before sending.
        String mediaNum = tvBindingYyxNumValue.getText().toString();
        String deposit = tvDepositValue.getText().toString();
        // The serial is checked before the deposit, so when both are empty only the serial toast
        // appears.
        if (TextUtils.isEmpty(mediaNum)) {
            ToastUtils.show(this, "请输入云音响编号");
            return;
        }
        if (TextUtils.isEmpty(deposit)) {
            ToastUtils.show(this, "请输入押金");
            return;
        }
        BaseOkHttpClient
                .newBuilder()
                .url("https://api.paydemo.example/agent/device/bind-media")
                .addParam("biz_id", bizid)
                .addParam("sn", mediaNum)
                .addParam("deposit", deposit)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        BindingYYXBean bindingResult = JSON.parseObject(data, BindingYYXBean.class);
                        // A successful bind switches straight to the result view without
                        // re-querying; a null parse leaves the layout as it is.
                        if (bindingResult != null)
                            setBindResult(bindingResult);

                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Asks for the speaker bound to bizId. A reply that parses to a bean shows its picture. The
     * server's specific "not bound" error reveals the bind form instead.
     */
    private void getYYX(String bizId) {
        BaseOkHttpClient
                .newBuilder()
                .url("https://api.paydemo.example/agent/biz/media")
                .addParam("biz_id", bizId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        BindingYYXBean bindingdata = JSON.parseObject(data, BindingYYXBean.class);
                        if (bindingdata != null)
                            setBindResult(bindingdata);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // Only error code 1 together with exactly this message shows the form. Any
                        // other error, or a network failure, leaves the layout as it was.
                        if (errorCode == 1 && TextUtils.equals("没有绑定云音响!", message)) {
                            clBindingYyxContainer.setVisibility(View.VISIBLE);
                            clShowBindingResult.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }

    /**
     * Hides the form and shows the picture. The bean's picture path goes through
     * NetUrlUtils.createPhotoUrl before Glide loads it into the result image view.
     * Glide.with(this) ties the load to this activity's lifecycle.
     */
    private void setBindResult(BindingYYXBean bindingResult) {
        clBindingYyxContainer.setVisibility(View.GONE);
        clShowBindingResult.setVisibility(View.VISIBLE);
        Glide.with(this).load(NetUrlUtils.createPhotoUrl(bindingResult.getMedia_pic()))
                .into(ivBindingYyxReslut);
    }


}
