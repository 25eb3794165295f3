/*
 * Shows a sign-up agreement page in a WebView and requires the user to tick a check box before
 * moving on. The StoreInfo passed in under "bean" supplies the page address, and the same object
 * is forwarded unchanged to HandleSignActivity. That screen is where the handwritten signature is
 * captured and the registration is submitted.
 */
package com.zenrovio.pay.ui.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.StoreInfo;

public class ElecSignActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    private boolean isSign = false;
    private StoreInfo bean;

    @Override
    protected void initData() {
        // The launching intent must carry a StoreInfo under "bean"; if it does not, bean is null
        // and the next line throws.
        bean = (StoreInfo) getIntent().getSerializableExtra("bean");
        Log.d("----log----", bean.getReg_help_url() + "----");
        webView.loadUrl(bean.getReg_help_url());
    }

    @OnClick({R.id.btn_confirm, R.id.iv_check, R.id.tv_txt})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // isSign starts false, so confirming without ticking shows a toast asking the user
                // to confirm the e-signing and stays on this screen.
                if (!isSign) {
                    toast("请确认电子签约");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                MyApplication.openActivity(mContext, HandleSignActivity.class, bundle);
                // Finishing here means pressing back on the signature screen skips this agreement
                // page.
                finish();
                break;
            case R.id.iv_check:
            case R.id.tv_txt:
                // Both the icon and its label toggle the same flag; the image is chosen from the
                // old value before the flip, so false shows the checked icon and then becomes
                // true.
                if (isSign) {
                    iv_check.setImageResource(R.mipmap.uncheck);
                } else {
                    iv_check.setImageResource(R.mipmap.check);
                }
                isSign = !isSign;
                break;
            default:
                break;
        }

    }

    @Override
    public String getActTitle() {
        return "电子签约";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_elec;
    }
}
