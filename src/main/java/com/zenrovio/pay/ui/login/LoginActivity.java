/*
 * Runs a login screen that signs in either with an account and password or with a phone number and
 * a texted code, swapping between the two forms in place. onViewClicked handles every bound tap.
 * The agreement checkbox toggles isCheck, and the mode link flips loginType and changes which
 * layout is visible. The login button, once the agreement is ticked, calls login() or
 * checkCodeLogin() according to loginType. Both sign-in paths post to the backend and share
 * StringBaseCallBack, which stores the returned user and token and then moves to MainActivity. A
 * code request uses GetCodeBaseCallBack, whose success starts a 60-second countdown kept in
 * mCountDownTimer and cancelled in onDestroy.
 */
package com.zenrovio.pay.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrovio.commoncore.utils.JSONUtils;
import com.zenrovio.commoncore.utils.StringUtils;
import com.zenrovio.pay.MainActivity;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.NormalWebViewActivity;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.ui.mine.bean.UserInfoBean;
import com.zenrovio.pay.utils.MD5Utils;
import com.zenrovio.pay.utils.UserUtils;

import java.io.IOException;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.edt_code)
    TextView edt_code;
    @BindView(R.id.edt_account)
    EditText edt_account;
    @BindView(R.id.edit_pwd)
    EditText edit_pwd;
    @BindView(R.id.tv_login_type)
    TextView tv_login_type;
    @BindView(R.id.tv_get_verification_code)
    TextView tv_get_verification_code;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    @BindView(R.id.ll_check_code)
    LinearLayout ll_check_code;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    /**
     * Countdown for the code button. It is only created on a successful code request, and it is
     * cancelled before being replaced or when the activity is destroyed, so it never ticks against
     * dead views.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * false means password mode and true means code mode. The login button branches on it, and
     * tv_login_type flips it together with the visible form.
     */
    private boolean loginType = false;
    /**
     * Agreement state. It starts unticked, so login is refused until the checkbox or its label has
     * been tapped an odd number of times.
     */
    private boolean isCheck = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_check, R.id.tv_text, R.id.tv_get_verification_code, R.id.tv_login, R.id.tv_login_type, R.id.tv_pro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the agreement page in a web view, with the URL read from preferences and the
            // title "user agreement".
            case R.id.tv_pro:
                Bundle bundle = new Bundle();
                bundle.putString("url",MyApplication.mPreferenceProvider.getRegPro());
                bundle.putString("title","用户协议");
                MyApplication.openActivity(mContext, NormalWebViewActivity.class,bundle);
                break;
            // The image and its label share one toggle. The icon is chosen from the old value, and
            // isCheck flips only afterwards.
            case R.id.iv_check:
            case R.id.tv_text:
                if (isCheck) {
                    iv_check.setBackgroundResource(R.mipmap.uncheck);

                } else {
                    iv_check.setBackgroundResource(R.mipmap.check);

                }
                isCheck = !isCheck;
                break;
            case R.id.tv_get_verification_code:
                getVerificationCode();
                break;
            case R.id.tv_login:
                // Stops both login modes until the agreement is accepted; the return leaves the
                // handler before either request is built.
                if (!isCheck) {
                    toast("请同意用户协议");
                    return;
                }
                if (loginType) {
                    checkCodeLogin();
                } else {
                    login();
                }
                break;
            case R.id.tv_login_type:
                // The link text always names the mode the user can switch to, not the current one.
                // Leaving code mode restores the password row and an account hint; entering it
                // shows the code row and asks for a phone number.
                if (loginType) {
                    ll_pwd.setVisibility(View.VISIBLE);
                    ll_check_code.setVisibility(View.GONE);
                    tv_login_type.setText("验证码登录");
                    edt_account.setHint("请输入账号");
                } else {
                    ll_pwd.setVisibility(View.GONE);
                    ll_check_code.setVisibility(View.VISIBLE);
                    tv_login_type.setText("密码登录");
                    edt_account.setHint("请输入手机号");
                }
                // Flipped after the views change, so the branch above reads the mode being left.
                loginType = !loginType;
                break;
        }
    }
    /**
     * 验证码登录
     */
    private void checkCodeLogin() {
        String phone = edt_account.getText().toString().trim();
        String code = edt_code.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            toast(getString(R.string.iphone_number_not_null));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            toast(getString(R.string.enter_the_verification_code));
            return;
        }
        // Sends the stored token with the phone and code. A success takes the same
        // StringBaseCallBack path as password login.
        BaseOkHttpClient.newBuilder()
                .url("https://backend.payapp.example/agent/login/code")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .addParam("phone", phone)
                .addParam("code", code)
                .post()
                .build()
                .enqueue(mContext, new StringBaseCallBack());


    }
    private void getVerificationCode() {
        String phone = edt_account.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast(getString(R.string.phone_not_null));
            return;
        }
        // The trimmed number must be exactly 11 characters; a 10-character entry is refused before
        // any request is made.
        if (phone.length() != 11) {
            toast(getString(R.string.ple_input_right_phone));
            return;
        }
        getCode(phone);
    }

    /**
     * 获取验证码
     */
    private void getCode(String phone) {
        // The countdown is not started here; only GetCodeBaseCallBack.onSuccess starts it, so a
        // rejected or failed request leaves the button usable.
        BaseOkHttpClient.newBuilder()
                .url("https://backend.payapp.example/agent/login/send-code")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .addParam("phone", phone)
                .post()
                .build()
                .enqueue(mContext, new GetCodeBaseCallBack());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the views of a destroyed activity.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer=null;
        }
    }

    private void login() {
        String account = edt_account.getText().toString().trim();
        String password = edit_pwd.getText().toString().trim();
        // An empty account shows the phone-number message, the same one that code login uses.
        if (StringUtils.isEmpty(account)) {
            toast(getString(R.string.iphone_number_not_null));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            toast(getString(R.string.password_not_null));
            return;
        }
        toLogin(account, password);

    }

    private void toLogin(String username, String password) {
        // The password goes out as the MD5Utils.MD5 digest of the trimmed text, not as typed, with
        // the platform fixed to "1".
        BaseOkHttpClient.newBuilder()
                .url("https://backend.payapp.example/agent/login/in")
                .addParam("username", username)
                .addParam("password", MD5Utils.MD5(password))
                .addParam("platform", "1")
                .post()
                .build()
                .enqueue(mContext, new StringBaseCallBack());
    }


    /**
     * Shared by password and code login: success saves the session and leaves the screen, and
     * errors only show a toast so the user can retry.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {
            Gson gson = new Gson();
            // The response data is parsed into UserInfoBean. The token is saved through UserUtils
            // and preferences, and the whole bean is then serialized back to JSON for
            // saveUserInfo. Both stores are written before MainActivity opens, and finish() takes
            // login off the back stack.
            UserInfoBean userInfoBean = JSONUtils.jsonString2Bean(data, UserInfoBean.class);
            UserUtils.saveToken(userInfoBean);
            MyApplication.mPreferenceProvider.setToken(userInfoBean.getToken());
            String userJson = gson.toJson(userInfoBean);
            UserUtils.saveUserInfo(userJson);
            MyApplication.openActivity(mContext, MainActivity.class);
            finish();
        }

        /**
         * A rejected login shows the server's message; a network failure says so.
         */
        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            toast(R.string.network_error);
        }
    }
    private class GetCodeBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {
            toast(msg);
            // 60 s countdown ticking every 1 s. For example, 59999 ms left gives 59999/1000 = 59
            // shown before the resend text. A new timer is made per success; an earlier one is
            // cancelled first.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Clickability is turned off on every tick so the button stays disabled for
                    // the whole minute; onFinish turns it back on and restores the original label.
                    tv_get_verification_code.setClickable(false);
                    long second = millisUntilFinished / 1000;
                    tv_get_verification_code.setText(second + getResources().getString(R.string.resend_verification_code));
                }
                @Override
                public void onFinish() {
                    tv_get_verification_code.setClickable(true);
                    tv_get_verification_code.setText(getResources().getString(R.string.get_verification_code));
                }
            };
            mCountDownTimer.start();
        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            toast(R.string.network_error);
        }
    }
}
