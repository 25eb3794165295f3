/*
 * Lets the user request a withdrawal to a chosen bank card. The available balance arrives as the
 * money string extra and is shown as is. Tapping the card row opens BankListActivity, whose
 * returned BankCardBean fills in the card number, icon and id. doWithdraw then requires a card and
 * a non-empty amount no larger than the shown balance, posts the amount with the card id, and
 * StringBaseCallBack reports the result.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovio.commoncore.utils.ImageUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.BankCardBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import okhttp3.Call;

/**
 * 发起提现
 */

public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.et_withdraw_money_num)
    EditText etWithdrawMoneyNum;
    @BindView(R.id.tv_withdraw_card_id)
    TextView tvWithdrawCardId;
    @BindView(R.id.tv_withdraw_current_money)
    TextView tvWithdrawCurrentMoney;
    @BindView(R.id.iv_bank_icon)
    CircleImageView iv_bank_icon;
    /**
     * -1 means no card has been chosen yet. onActivityResult replaces it with the picked card's
     * id, and doWithdraw refuses to send while it is still -1.
     */
    private int id=-1;
    private String money;
    private BankCardBean bean;

    @Override
    protected void initData() {
        iv_bank_icon.setVisibility(View.GONE);
        // A missing extra leaves the balance view empty, and parsing that empty text later throws,
        // so doWithdraw stops with the amount-error toast.
        money = getIntent().getStringExtra("money");
        tvWithdrawCurrentMoney.setText(money);

    }



    private void doWithdraw(){
        if (id==-1){
            ToastUtils.show(this,"请选择提现银行卡");
            return;
        }

        if (TextUtils.isEmpty(etWithdrawMoneyNum.getText().toString())){
            ToastUtils.show(this,"请输入提现金额");
            return;
        }


        try {
            // The balance is read back from the view, not from the money field, and both sides are
            // parsed as floats. A balance of 100.50 with an amount of 100.6 is refused, while an
            // equal amount passes.
            if (Float.parseFloat(tvWithdrawCurrentMoney.getText().toString())<Float.parseFloat(etWithdrawMoneyNum.getText().toString())){
                ToastUtils.show(this,"余额不足！");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.show(this,"金额有误！");
            return;
        }


        // The amount goes to the server as the typed text, not as the parsed float.
        BaseOkHttpClient.newBuilder().url("https://api.agent.example/agent/cash/out")
                .addParam("money",etWithdrawMoneyNum.getText().toString())
                .addParam("card_id",id).post().build().enqueue(mContext,new StringBaseCallBack());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public String getActTitle() {
        return "发起提现";
    }



    private class StringBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String json, String message) {
            ToastUtils.show(WithDrawActivity.this, "提现成功");
            // Only success closes the screen. Both failure paths leave it open with the inputs
            // intact for another try.
            finish();
        }

        @Override
        public void onError(int code, String message) {
            ToastUtils.show(WithDrawActivity.this, message);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(WithDrawActivity.this, R.string.network_error);
        }
    }

    @OnClick({R.id.ll_to_get_card, R.id.tv_command_to_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_to_get_card:
                Bundle bundle = new Bundle();
                bundle.putInt("1", 1);
                MyApplication.openActivityForResult(this,BankListActivity.class,bundle,10010);
                break;
            case R.id.tv_command_to_withdraw:
               doWithdraw();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker closes without a result, keeps the current card.
        // Request and result codes are not checked, so any intent carrying a BankCardBean under
        // bean selects that card.
        if (data!=null){
            bean = (BankCardBean) data.getSerializableExtra("bean");
            if (bean==null){
                return;
            }
            iv_bank_icon.setVisibility(View.VISIBLE);
            ImageUtils.getPic(bean.getIcon(),iv_bank_icon,mContext,R.mipmap.banner_default);
            tvWithdrawCardId.setText(bean.getCard_no());
            id = bean.getId();
        }
    }
}
