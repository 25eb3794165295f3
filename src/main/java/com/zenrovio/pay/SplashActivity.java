/*
 * Splash screen that waits until its window first gains focus, then posts the stored token to a
 * config endpoint and routes the user based on the reply. A parsable reply stores a pay-code value
 * and two agreement URLs in the shared preference provider. It then either shows the agreement
 * popup, when the user has not agreed yet, or opens the login or main screen depending on login
 * state and closes itself. Accepting in the popup opens the same screens and records agreement,
 * and any way of closing the popup also closes the splash.
 */
package com.zenrovio.pay;

import com.zenrovio.commoncore.utils.JSONUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.ConfigInfoBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.pop.WornPopup;
import com.zenrovio.pay.ui.login.LoginActivity;
import com.zenrovio.pay.utils.UserUtils;

import java.io.IOException;

import okhttp3.Call;

import razerdp.basepopup.BasePopupWindow;

public class SplashActivity extends BaseActivity {

    /**
     * Guards initConfig so the request is sent only once; onWindowFocusChanged fires again each
     * time focus returns, and without the flag every refocus would post another config request.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Left empty because loading starts from onWindowFocusChanged, after the window is on screen.
     */
    @Override
    protected void initData() {


    }

    @Override
    protected boolean needStatusBarDarkText() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst) {
            isFirst = false;
            initConfig();
        }
    }

    /**
     * Sends the saved token in a POST; the reply arrives in ConfigBaseCallBack, which decides
     * where the app goes next.
     */
    private void initConfig() {
        BaseOkHttpClient.newBuilder().
                url("https://api.payapp.example/base/config/index")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(mContext, new ConfigBaseCallBack());
    }

    /**
     * If parsing fails nothing is routed and the splash screen stays open; if the request errors or
     * fails, the reason is shown and the splash closes, so the next launch asks again.
     */
    private class ConfigBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String response, String msg) {

            ConfigInfoBean bean = JSONUtils.jsonString2Bean(response, ConfigInfoBean.class);
            if (bean == null) {
                return;
            }
            MyApplication.mPreferenceProvider.setPayCodeBefore(bean.getPay_code_re());
            // The two URLs are stored with "https:" put in front, so the server values are
            // expected without a scheme; a value starting with "//" becomes a full https address.
            MyApplication.mPreferenceProvider.setRegPro("https:" + bean.getNotice_url());
            MyApplication.mPreferenceProvider.setPrivacyPro("https:" + bean.getPrivacy_url());

            // Agreement is checked before login, so a user who never accepted sees the popup even
            // when already logged in.
            if (!MyApplication.mPreferenceProvider.getAgree()) {
                showPop();
            } else {
                if (!UserUtils.isLogin(mContext)) {
                    MyApplication.openActivity(mContext, LoginActivity.class);
                } else {
                    MyApplication.openActivity(mContext, MainActivity.class);
                }
                // finish() follows whichever screen was opened, so the splash does not stay in the
                // back stack.
                finish();
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            ToastUtils.show(mContext, msg);
            finish();
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(mContext, R.string.network_error);
            finish();
        }
    }

    private void showPop() {
        // submit opens the next screen, then saves agreement and finishes; cancel only finishes,
        // so agreement stays unset and the popup appears again on the next launch.
        WornPopup wornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {
            @Override
            public void submit() {
                if (!UserUtils.isLogin(mContext)) {
                    MyApplication.openActivity(mContext, LoginActivity.class);
                } else {
                    MyApplication.openActivity(mContext, MainActivity.class);
                }
                MyApplication.mPreferenceProvider.setAgree(true);
                finish();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
        wornPopup.setTitle("");
        // Closing the popup any other way also finishes the splash, which makes it behave like
        // cancel; after submit or cancel this is a second finish call on the same activity.
        wornPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        wornPopup.showPopupWindow();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }
}
