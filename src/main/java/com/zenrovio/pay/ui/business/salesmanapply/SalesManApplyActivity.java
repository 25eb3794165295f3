/*
 * Lets the signed-in user apply to become a salesman. Tapping the apply text posts the stored
 * token to the apply endpoint. On success the form container is hidden and the success container
 * is shown. A server error whose message exactly matches the "already a salesman" text switches to
 * the same success view. Every reply ends in a toast.
 */
package com.zenrovio.pay.ui.business.salesmanapply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

public class SalesManApplyActivity extends BaseActivity {

    @BindView(R.id.tv_apply_salesman_now)
    TextView tvApplySalesmanNow;
    @BindView(R.id.ll_apply_success_container)
    LinearLayout llApplySuccessContainer;
    @BindView(R.id.cl_apply_salesman_container)
    ConstraintLayout clApplySalesmanContainer;

    @Override
    public String getActTitle() {

        return "申请业务员";

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_man_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the views from the activity's window, so it runs after super.onCreate.
        // The fields are set before any click or network reply can reach them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The generated binding wraps this in a debouncing listener, so a quick double tap sends one
     * apply request rather than two.
     */
    @OnClick(R.id.tv_apply_salesman_now)
    public void onViewClicked() {
        toJoinSalesman();
    }

    /**
     * 申请成为业务员
     */
    private void toJoinSalesman() {
        // The token from the stored preferences is sent as a form parameter. The reply comes back
        // through the BaseCallBack methods below, which touch the bound views.
        BaseOkHttpClient.newBuilder().url("https://api.paydemo.example/biz/index/apply")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                llApplySuccessContainer.setVisibility(View.VISIBLE);
                clApplySalesmanContainer.setVisibility(View.GONE);
                // The success payload itself is shown as the toast text, so whatever string the
                // server returns is what the user reads.
                ToastUtils.show(SalesManApplyActivity.this, data);
            }

            @Override
            public void onError(int responseCode, String message) {
                // The comparison is exact, spaces included. If the server's wording differs at
                // all, this falls through to a plain toast and the form stays visible.
                if (TextUtils.equals("您已经是业务员 无需申请", message)) {
                    llApplySuccessContainer.setVisibility(View.VISIBLE);
                    clApplySalesmanContainer.setVisibility(View.GONE);
                }
                ToastUtils.show(SalesManApplyActivity.this, message);
            }

            // Network failures leave the form as it was, with a message.
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(SalesManApplyActivity.this, R.string.network_error);
            }
        });
    }
}
