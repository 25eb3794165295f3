/*
 * Runs a registration form that takes a phone number, a code, a password and its confirmation. The
 * code button starts a 60-second countdown kept in mCountDownTimer; the timer is reused on later
 * taps and cancelled in onDestroy. The register button checks the fields locally and, when all
 * checks pass, opens InfoImproveActivity and finishes; no request is sent from this class.
 * ButterKnife binds the annotated views in onCreate, and setStatusBar adds a white bar with dark
 * icons after the base styling.
 */
package com.zenrovio.pay.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrovio.commoncore.utils.StatusBarUtils;
import com.zenrovio.commoncore.utils.StringUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.ui.regist.InfoImproveActivity;

public class RegisterActivity extends BaseActivity {

    private static final String TAG = "RegisterActivity_TAG";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_agreement_service)
    TextView tvAgreementService;
    @BindView(R.id.tv_agreement_secret)
    TextView tvAgreementSecret;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.edt_register_account)
    EditText edtRegisterAccount;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.edt_register_password)
    EditText edtRegisterPassword;
    @BindView(R.id.edt_register_password_affirm)
    EditText edtRegisterPasswordAffirm;

    /**
     * One timer per activity, created on the first accepted code tap and released in onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    @OnClick({R.id.img_back, R.id.tv_get_verification_code,R.id.btn_register,R.id.tv_agreement_secret})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_get_verification_code:
                getVerificationCode();
                break;
            // register() validates; only when every check passes does the next screen open and
            // this one finish.
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_agreement_secret:
                break;
        }
    }

    private void getVerificationCode() {

        // An empty number returns before any timer is created or started.
        String phone = edtRegisterAccount.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast(getString(R.string.iphone_number_not_null));
            return;
        }
        // The timer is built only once and reused for later taps. While it runs, onTick keeps the
        // button unclickable.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, rounded down: 42500 ms shows 42 in front of the resend
                    // text.
                    long second = millisUntilFinished / 1000;
                    tvGetVerificationCode.setClickable(false);
                    tvGetVerificationCode.setText(second + getResources().getString(R.string.resend_verification_code));
                }

                @Override
                public void onFinish() {
                    tvGetVerificationCode.setClickable(true);
                    tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
                }
            };
        }
        mCountDownTimer.start();
        String phone_number = edtRegisterAccount.getText().toString().trim();
        if (StringUtils.isEmpty(phone_number)) {
            toast(getString(R.string.iphone_number_not_null));
        }
    }

    private void register() {
        String phone_number = edtRegisterAccount.getText().toString().trim();
        String verify_code = edtVerificationCode.getText().toString().trim();
        String password = edtRegisterPassword.getText().toString().trim();
        String password_again = edtRegisterPasswordAffirm.getText().toString().trim();
        // The checks run in this order: phone, password, confirmation, the two passwords alike,
        // code. Only the first failure is reported.
        if (StringUtils.isEmpty(phone_number)) {
            toast(getString(R.string.iphone_number_not_null));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            toast(getString(R.string.password_not_null));
            return;
        }
        if (StringUtils.isEmpty(password_again)) {
            toast(getString(R.string.enter_the_password_affirm_again));
            return;
        }
        // Compares text content, not references. For example, "abc123" and "abc124" are refused
        // here even though both passed the emptiness checks.
        if (!TextUtils.equals(password, password_again)) {
            toast("两次输入密码不同！");
            return;
        }
        if (StringUtils.isEmpty(verify_code)) {
            toast(getString(R.string.verification_code_not_null));
            return;
        }
        // The code is only checked for being non-empty, and nothing from the form is passed to
        // InfoImproveActivity.
        startActivity(new Intent(mContext,InfoImproveActivity.class));
        finish();
    }

    /**
     * 处理状态栏
     */
    @Override
    protected void setStatusBar() {
        // The base styling runs first, and then the bar is set to white with dark icons so they
        // stay visible on it.
        super.setStatusBar();
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from updating the label after destruction; nulling the field
        // drops the timer and the views its callbacks touch.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to views in this activity's
        // content.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }


}
