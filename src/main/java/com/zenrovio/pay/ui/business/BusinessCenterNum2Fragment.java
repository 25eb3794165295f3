/*
 * Shows the second business-centre tab with the same list layout as Num1, but its list holds
 * customer records from the toker endpoint. The list request also sends the stored token. On each
 * resume the auto-refresh reloads the list from page 1, and getDayData fetches the profit summary
 * with type "1". Paging uses a shared CURRENT_PAGE: page 1 replaces the adapter data, later pages
 * append, and each success advances the counter. The summary sets fixed captions and the three
 * values, and it is posted on the EventBus with code 101.
 */
package com.zenrovio.pay.ui.business;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.DevelopCustomerAdapter;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.EventBean;
import com.zenrovio.pay.bean.EventType;
import com.zenrovio.pay.bean.GetUserItemData;
import com.zenrovio.pay.bean.MoneyinfoBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.utils.GetJsonDataUtil;
import com.zenrovio.pay.utils.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BusinessCenterNum2Fragment extends LazyBaseFragments {

    @BindView(R.id.rv_bus_cen_list)
    RecyclerView rvBusCenList;
    /**
     * The key labels are bound here, unlike in Num1, because setMoneyData overwrites their text
     * with this tab's captions.
     */
    @BindView(R.id.tv_yesterday_money_info_key)
    TextView tvYesterdayMoneyInfoKey;
    @BindView(R.id.tv_yesterday_money_info_value)
    TextView tvYesterdayMoneyInfoValue;
    @BindView(R.id.tv_today_money_info_key)
    TextView tvTodayMoneyInfoKey;
    @BindView(R.id.tv_today_money_info_value)
    TextView tvTodayMoneyInfoValue;
    @BindView(R.id.tv_all_money_info_key)
    TextView tvAllMoneyInfoKey;
    @BindView(R.id.tv_all_money_info_value)
    TextView tvAllMoneyInfoValue;
    @BindView(R.id.srl_bus_cen_refandload)
    SmartRefreshLayout srlBusCenRefandload;
    private DevelopCustomerAdapter developCustomerAdapter;
    /**
     * Next page to request. onRefresh resets it to 1, and each successful response increments it.
     * Example: a refresh followed by one successful load-more leaves it at 3.
     */
    private int CURRENT_PAGE = 1;

    @Override
    public View bindLayout(LayoutInflater mInflater) {
        // The layout is inflated with no parent, so the root's XML layout params are not applied.
        return mInflater.inflate(R.layout.fragment_business_center_list_view, null);
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBusCenList.setLayoutManager(linearLayoutManager);
        Util.addVertical(mContext, rvBusCenList, R.color.transparent, 30.0F);
        // The adapter starts empty; setData on the first page fills it.
        developCustomerAdapter = new DevelopCustomerAdapter(mContext, null);
        rvBusCenList.setAdapter(developCustomerAdapter);
        srlBusCenRefandload.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Each resume restarts the list at page 1 through onRefresh and refetches the summary
        // alongside it.
        srlBusCenRefandload.autoRefresh();
        getDayData();
    }

    @Override
    public void initData() {

    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting first makes onSuccess take the replace branch.
            CURRENT_PAGE = 1;
            getBusiessData();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            getBusiessData();
        }
    }

    @SuppressWarnings("WeakerAccess")
    private void getBusiessData() {
        // Asks for ten customer records of CURRENT_PAGE together with the stored token.
        BaseOkHttpClient.newBuilder()
                .url("https://api.pay-service.example/biz/orders/toker")
                .addParam("limit", 10)
                .addParam("page", CURRENT_PAGE)
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onError(int code, String errMsg) {
                        // The callback cannot tell refresh from load-more, so it ends both
                        // animations.
                        srlBusCenRefandload.finishRefresh();
                        srlBusCenRefandload.finishLoadMore();
                        ToastUtils.show(mContext, errMsg);
                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        List<GetUserItemData> customerList = JSONArray.parseArray(data, GetUserItemData.class);
                        // Page 1 ends the refresh animation and replaces the data. Later pages
                        // append to the data and end the load-more animation.
                        if (CURRENT_PAGE == 1) {
                            srlBusCenRefandload.finishRefresh();
                            developCustomerAdapter.setData(customerList);
                        } else {
                            developCustomerAdapter.addData(customerList);
                            srlBusCenRefandload.finishLoadMore();
                        }
                        // next request fetches the following page
                        CURRENT_PAGE++;
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        srlBusCenRefandload.finishRefresh();
                        srlBusCenRefandload.finishLoadMore();
                        // A network failure shows a fixed resource string instead of a server
                        // message.
                        ToastUtils.show(mContext, R.string.network_error);
                    }
                });
    }

    /**
     * The same summary endpoint as in Num1, but type "1" selects this tab's figures.
     */
    private void getDayData() {
        BaseOkHttpClient.newBuilder()
                .url("https://api.pay-service.example/biz/orders/index")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .addParam("type", "1")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    // Failures are silent; the previous captions and values stay on screen.
                    @Override
                    public void onError(int code, String errMsg) {

                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        MoneyinfoBean moneyinfoBean = JSON.parseObject(data, MoneyinfoBean.class);
                        EventBean eventBean = new EventBean();
                        eventBean.setEventType(EventType.MOENY_EVENT_1);
                        // Code 101 tells subscribers that the summary came from this tab; Num1
                        // uses 100 for the same event type.
                        eventBean.setEventCode(101);
                        eventBean.setResult(moneyinfoBean);
                        EventBus.getDefault().post(eventBean);
                        setMoneyData(moneyinfoBean);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Sets fixed Chinese captions for the total, yesterday and today rows next to the server's
     * value strings, which are shown unchanged.
     */
    private void setMoneyData(MoneyinfoBean moneyinfoBean) {
        tvAllMoneyInfoKey.setText("累计拓客收益");
        tvAllMoneyInfoValue.setText(moneyinfoBean.getTotal_biz_profit());
        tvYesterdayMoneyInfoKey.setText("昨日拓客收益");
        tvYesterdayMoneyInfoValue.setText(moneyinfoBean.getYesterday_biz_profit());
        tvTodayMoneyInfoKey.setText("今日拓客收益");
        tvTodayMoneyInfoValue.setText(moneyinfoBean.getToday_biz_profit());
    }
}
