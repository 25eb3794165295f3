package com.zenrovio.pay;

import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenrovio.commoncore.widget.TopProgressWebView;
import com.zenrovio.pay.base.BaseActivity;

/**
 * Shows the page of the "url" extra under the "title" extra; back steps through the page history
 * before it closes the screen.
 */
public class NormalWebViewActivity extends BaseActivity {

    TextView centerTitle;
    TopProgressWebView webViMessageDetails;
    View view_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_web_view;
    }

    @Override
    protected void initData() {
        // JavaScript is on for every page this screen loads.
        webViMessageDetails.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webViMessageDetails.setWebViewClient(new WebViewClient());
        webViMessageDetails.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public String getActTitle() {
        // Read on each call; null when the intent has no "title" extra.
        return getIntent().getStringExtra("title");
    }

    public void onClick() {
        // canGoBack is false on the first page, so back then closes the screen.
        if (webViMessageDetails.canGoBack()) {
            webViMessageDetails.goBack();
        } else {
            finish();
        }
    }

    /**
     * BaseActivity makes itself the listener of rl_back after binding, so its clicks come here.
     */
    @Override
    public void onClick(View v) {
        onClick();
    }
}
