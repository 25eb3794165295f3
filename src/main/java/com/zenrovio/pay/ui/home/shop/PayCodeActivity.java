/*
 * Shows a business's code images as swipeable tabs and links to the pay-code bind screen from the
 * title bar's right item. Each onResume reads "bizid" from the intent, posts it to the images
 * endpoint, and rebuilds the pager from the reply. Returning from the bind screen therefore
 * fetches the images again. initViewPager adds a tab only for a non-empty image path, with the pay
 * code first and then the gift code. Server errors and network failures are shown as toasts.
 */
package com.zenrovio.pay.ui.home.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.MainViewPagerAdapter;
import com.zenrovio.pay.api.NetUrlUtils;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.PayAndRedCodeBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class PayCodeActivity extends BaseActivity {
    @BindView(R.id.tl_layout)
    SlidingTabLayout stlPayCodeIndicator;
    @BindView(R.id.vp_pay_code_img)
    ViewPager vpPayCodeImg;
    /**
     * Business id, read again from the intent on every resume and passed on to the bind screen.
     */
    private String bizid;

    @Override
    public String getActTitle() {
        return "云支付码管理";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_code;
    }

    @Override
    protected void initData() {
        // The page listener is attached once here and stays on the pager across every adapter
        // replacement.
        vpPayCodeImg.addOnPageChangeListener(new MyOnPageChangeListener());
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reading the id and fetching here, rather than in initData, makes the images reload each
        // time the screen returns to the front.
        Intent intent = getIntent();
        if (intent != null) {
            bizid = intent.getStringExtra("bizid");
            getPicUrl();
        }

    }


    @OnClick({R.id.right_title})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // Passes the current bizid on, so the bind screen works on the same business.
                Bundle bundle = new Bundle();
                bundle.putSerializable("bizid", bizid);
                MyApplication.openActivity(this, BindPayCodeActivity.class, bundle);
                break;
        }
    }

    private void getPicUrl() {
        BaseOkHttpClient
                .newBuilder()
                .url("https://api.paydemo.example/agent/biz/images")
                .addParam("biz_id", bizid)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        PayAndRedCodeBean paycodedata = JSON.parseObject(data, PayAndRedCodeBean.class);
                        initViewPager(paycodedata);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // Server errors and network failures are shown as toasts.
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, R.string.network_error);
                    }
                });

    }

    /**
     * Builds one CodeFragment for each non-empty image path. For example, an empty pay_image with
     * a set gift_image gives a single tab, at position 0, with the gift-code title. Both set gives
     * the pay tab at 0 and the gift tab at 1, and both empty gives an empty adapter. Fragments and
     * titles are added in step, so each title matches its page by index.
     */
    private void initViewPager(PayAndRedCodeBean payCodeLink) {

        ArrayList<LazyBaseFragments> list = new ArrayList<>();
        ArrayList<String> tabList = new ArrayList<>();
        String gift_image = payCodeLink.getGift_image();
        String pay_image = payCodeLink.getPay_image();
        if (!TextUtils.isEmpty(pay_image)) {
            //展示该图片
            CodeFragment shengyitongfragment = new CodeFragment();
            Bundle shengyitong = new Bundle();
            // Turns the relative path into a full URL here, so CodeFragment receives an address
            // Glide can load.
            shengyitong.putString("imageUrl", NetUrlUtils.createPhotoUrl(pay_image));
            shengyitongfragment.setArguments(shengyitong);
            list.add(shengyitongfragment);
            tabList.add("支付码");
        }
        if (!TextUtils.isEmpty(gift_image)) {
            CodeFragment hongbaofragment = new CodeFragment();
            Bundle hongbao = new Bundle();
            hongbao.putString("imageUrl", NetUrlUtils.createPhotoUrl(gift_image));
            hongbaofragment.setArguments(hongbao);
            list.add(hongbaofragment);
            tabList.add("红包码");
        }

        // Each run creates a new adapter that replaces the old one. The tab strip is then attached
        // to the pager again, so its titles follow the new pages.
        MainViewPagerAdapter mMainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), list);
        mMainViewPagerAdapter.setPageTileList(tabList);
        vpPayCodeImg.setAdapter(mMainViewPagerAdapter);
        stlPayCodeIndicator.setViewPager(vpPayCodeImg);
        stlPayCodeIndicator.setOnTabSelectListener(new MyOnTabSelectListener());

    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {


        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class MyOnTabSelectListener implements OnTabSelectListener {
        @Override
        public void onTabSelect(int position) {

        }

        @Override
        public void onTabReselect(int position) {

        }
    }
}
