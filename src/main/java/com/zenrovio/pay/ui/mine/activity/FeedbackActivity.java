/*
 * Feedback screen: a button posts the typed text, together with the stored login token, to the
 * feedback endpoint through the base OkHttp client. On success it toasts the server's message and
 * closes the screen. A server error only toasts, and a network failure is silent and leaves the
 * form open.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.api.NetUrlUtils;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * Feedback form: posts the text with the login token, toasts the server's message and closes on
 * success.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText edtFeedback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        // The EditText is kept rather than its text, so submit() reads the latest edit at the
        // moment of the tap.
        edtFeedback = findViewById(R.id.edt_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public String getActTitle() {
        return "意见反馈";
    }

    private void submit() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FEEDBACK)
                .addParam("content", edtFeedback.getText().toString())
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        // finish() runs only on success, so after onError the user can change the
                        // text and send again.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    // Connection failures show nothing to the user, and the screen stays as it
                    // was.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
