/*
 * Shows the merchant center screen: a header holding one of two figure panels, above a tab strip
 * and a ViewPager with two child fragments. initView builds both panels, attaches the first, makes
 * the pager swap panels when a page is selected, and registers with EventBus; onDestroyView
 * unregisters. Each resume re-fetches signing info into signInfoBean, and the header's apply
 * buttons check it before opening an application screen. Money figures arrive as EventBus events
 * and are routed by event code to one panel, with the latest payload kept in result.
 */
package com.zenrovio.pay.ui.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrovio.commoncore.utils.JSONUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.NormalWebViewActivity;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.MainViewPagerAdapter;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.EventBean;
import com.zenrovio.pay.bean.EventType;
import com.zenrovio.pay.bean.MoneyinfoBean;
import com.zenrovio.pay.bean.SignInfoBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.http.RequestUtils;
import com.zenrovio.pay.listener.BasePageChangeListener;
import com.zenrovio.pay.ui.business.actapply.ActivityApplyActivity;
import com.zenrovio.pay.ui.business.salesmanapply.SalesManApplyActivity;
import com.zenrovio.pay.ui.login.LoginActivity;
import com.zenrovio.pay.utils.UserUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家中心主页面
 */

public class BusinessCenterHomePage extends LazyBaseFragments {
    private static final String TAG = BusinessCenterHomePage.class.getSimpleName();
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.stl_business_center_indicator)
    SlidingTabLayout stlBusinessCenterIndicator;
    @BindView(R.id.vp_business_center_hp_views)
    ViewPager vpBusinessCenterHpViews;
    @BindView(R.id.business_center_hp_head_view_container)
    LinearLayout businessCenterHpHeadViewContainer;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * numView1 and numView2 are the two header panels, and only one of them is attached to the
     * container at a time.
     */
    private View numView1;
    private TextView todayMoney1;
    private TextView totalMoney1;
    private View numView2;
    private TextView todayMoney2;
    private TextView totalMoney2;
    /**
     * Holds the last money payload from a MOENY_EVENT_1 event, and the salesman button reads its
     * status.
     */
    private MoneyinfoBean result;
    /**
     * Holds signing info from the latest getSignInfo reply. It stays null until the first reply
     * parses, and both apply buttons do nothing while it is null.
     */
    private SignInfoBean signInfoBean;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_business_center_home_page, null);
        return mRootView;
    }

    /**
     * Both header panels are built here, but only the first is attached, which matches the pager's
     * starting page 0; later swaps happen in changeTopView.
     */
    @Override
    public void initView() {
        centerTitle.setText("商家中心");
        imgBack.setVisibility(View.GONE);
        right_title.setText("退出登录");
        //注册订阅者
        EventBus.getDefault().register(BusinessCenterHomePage.this);
        //顶部导航栏
        LazyBaseFragments fragment1;
        LazyBaseFragments fragment2;
        getTopView1();
        addTopView1();
        getTopView2();
        ArrayList<LazyBaseFragments> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        fragment1 = new BusinessCenterNum1Fragment();
        fragment2 = new BusinessCenterNum2Fragment();
        fragments.add(fragment1);
        titles.add("商家流水");
        fragments.add(fragment2);
        titles.add("拓客收益");
        // Titles are added in the same order as the fragments, so index 0 is the merchant flow tab
        // and index 1 is the earnings tab.
        MainViewPagerAdapter mainViewPagerAdapter = new MainViewPagerAdapter(getChildFragmentManager(), fragments);
        mainViewPagerAdapter.setPageTileList(titles);
        vpBusinessCenterHpViews.setAdapter(mainViewPagerAdapter);
        stlBusinessCenterIndicator.setViewPager(vpBusinessCenterHpViews);

        //监听页面的滑动来为顶部View设置内容
        vpBusinessCenterHpViews.addOnPageChangeListener(new BasePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                changeTopView(position);
            }
        });
        int infoMenu = MyApplication.mPreferenceProvider.getInfoMenu();
        // The logout entry is hidden when the stored menu flag is 1 and shown for any other value.
        right_title.setVisibility(infoMenu == 1 ? View.GONE : View.VISIBLE);
        right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestUtils.toLoginOut(mContext, new StringBaseCallBack());
            }
        });
    }


    /**
     * Runs on every resume, so the signing status is fetched again each time the page comes back.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        getSignInfo();
    }

    private void getSignInfo() {
        BaseOkHttpClient.newBuilder()
                .url("https://api.backend.example/biz/index/info")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The parsed bean replaces the old one before the null check, so a reply
                        // that parses to null leaves signInfoBean null and the apply buttons inert
                        // until a later success.
                        signInfoBean = JSONUtils.jsonString2Bean(data, SignInfoBean.class);
                        if (signInfoBean == null) {
                            return;
                        }
                        // The server message is stored so that button taps can show the same
                        // prompt later without another request.
                        signInfoBean.setMsg(msg);
                        // Any non-zero status shows the prompt at once, while status 0 shows
                        // nothing.
                        if (signInfoBean.getStatus() != 0) {
                            showDialog(msg, signInfoBean.getUrl());
                        }
                    }

                    // Errors and network failures are ignored here, and signInfoBean keeps its
                    // previous value.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * When url is empty the positive label is empty too, and AlertDialog hides a button with no
     * text, so the dialog then offers only dismissal.
     */
    public void showDialog(String msg, final String url) {
        String positive ;
        if (!TextUtils.isEmpty(url)) {
            positive = "去签约";
        } else {
            positive = "";
        }
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toWebView(url);
                    }
                })
                .create()
                .show();

    }

    private void toWebView(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "");
        MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle);
    }

    /**
     * Builds the first panel with the merchant flow figures plus the activity-apply and
     * salesman-apply buttons, both of which check signInfoBean first.
     */
    private void getTopView1() {
        //商家预约等
        numView1 = View.inflate(mContext, R.layout.bus_cen_num_view1, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        numView1.setLayoutParams(layoutParams);
        TextView actApply = numView1.findViewById(R.id.tv_bus_cen_commonder_act_apply);
        TextView salesman = numView1.findViewById(R.id.tv_bus_cen_commonder_apply_salesman);

        // Both header layouts use the same view ids, so each panel's fields must be looked up from
        // its own inflated view.
        todayMoney1 = numView1.findViewById(R.id.tv_bus_cen_num1_value);
        totalMoney1 = numView1.findViewById(R.id.tv_bus_cen_num1_value2);
        TextView todayKey = numView1.findViewById(R.id.tv_bus_cen_num1_key1);
        TextView totalKey = numView1.findViewById(R.id.tv_bus_cen_num1_key2);
        todayKey.setText("今日流水");
        totalKey.setText("累计流水");


        actApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signInfoBean==null){
                    return;
                }
                // Status 0 opens the activity application, and any other status shows the stored
                // prompt again.
                if (signInfoBean.getStatus() == 0) {
                    Intent intent = new Intent(mContext, ActivityApplyActivity.class);
                    startActivity(intent);
                }else{
                    showDialog(signInfoBean.getMsg(),signInfoBean.getUrl());
                }

            }
        });
        salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is checked before the signing info, so a money payload with status 1 ends
                // the tap with a toast even while signInfoBean is still null.
                if (result != null && result.getStatus()==1){
                    toast("已经成为业务员了。");
                    return;
                }
                if (signInfoBean==null){
                    return;
                }
                if (signInfoBean.getStatus() == 0) {
                    Intent intent = new Intent(mContext, SalesManApplyActivity.class);
                    mContext.startActivity(intent);
                }else{
                    showDialog(signInfoBean.getMsg(),signInfoBean.getUrl());
                }
            }
        });
    }

    /**
     * Adding a panel that is already attached throws, so changeTopView removes all children before
     * calling this.
     */
    private void addTopView1() {
        if (mContext != null) {
            businessCenterHpHeadViewContainer.addView(numView1);
        }
    }

    /**
     * Builds the earnings panel, which is attached only when a page other than 0 is selected.
     */
    private void getTopView2() {
        //拓客收益
        numView2 = View.inflate(mContext, R.layout.bus_cen_num_view2, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        numView2.setLayoutParams(layoutParams);

        todayMoney2 = numView2.findViewById(R.id.tv_bus_cen_num1_value);
        totalMoney2 = numView2.findViewById(R.id.tv_bus_cen_num1_value2);
        TextView todayKey = numView2.findViewById(R.id.tv_bus_cen_num1_key1);
        TextView totalKey = numView2.findViewById(R.id.tv_bus_cen_num1_key2);
        todayKey.setText("今日收益");
        totalKey.setText("累计收益");
    }

    private void addTopView2() {
        if (mContext != null) {
            businessCenterHpHeadViewContainer.addView(numView2);
        }
    }

    //订阅者(必须是public修饰的)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMoneyData(EventBean eventBean) {
        // Only MOENY_EVENT_1 events are handled. Event code 100 fills the first panel and any
        // other code fills the second; for example, a code-100 event with today profit "12.00"
        // shows "12.00" in todayMoney1 while todayMoney2 keeps its old text.
        if (eventBean.getEventType() == EventType.MOENY_EVENT_1) {
            // Stored even when the event fills the second panel, so the salesman check always
            // reads the latest payload.
            result = (MoneyinfoBean) eventBean.getResult();
            if (eventBean.getEventCode() == 100) {
                //顶部
                todayMoney1.setText(result.getToday_biz_profit());
                totalMoney1.setText(result.getTotal_biz_profit());
            } else {
                todayMoney2.setText(result.getToday_biz_profit());
                totalMoney2.setText(result.getTotal_biz_profit());
            }
        }
    }

    @Override
    public void initData() {

    }


    /**
     * 处理顶部View的滑动显示隐藏
     *
     * @param position
     */
    private void changeTopView(int position) {
        // Clearing first keeps exactly one panel in the container: position 0 gets the first panel
        // and every other position gets the second.
        businessCenterHpHeadViewContainer.removeAllViews();
        if (position == 0) {
            addTopView1();
        } else {
            addTopView2();
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, pairing with the register call in initView so
        // that no event writes into released views.
        EventBus.getDefault().unregister(BusinessCenterHomePage.this);
        super.onDestroyView();

    }

    /**
     * Handles the logout reply: success clears the stored user and opens login, a server error
     * shows its message, and a network failure shows a generic string.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {
            UserUtils.exitUser();
            MyApplication.openActivity(getActivity(), LoginActivity.class);
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtils.show(mContext, msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(mContext, R.string.network_error);
        }
    }
}
