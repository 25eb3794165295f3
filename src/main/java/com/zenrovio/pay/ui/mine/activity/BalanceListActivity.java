/*
 * Shows the agent's profit summary and a paged profit list split over four tabs, and opens the
 * withdrawal screens. initView builds the tabs, the list and the refresh listener, and initData
 * starts a refresh of the list and requests the header totals and the per-tab figures.
 * CURRENT_TYPE picks the endpoint for each list or figures request, and CURRENT_PAGE holds the
 * next page to fetch. Each list reply that is kept raises CURRENT_PAGE by one, while a refresh or
 * a tab switch puts it back to 1. Replies that arrive after the tab has changed are ignored, so a
 * late reply cannot overwrite another tab's views.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenrovio.commoncore.utils.ScreenUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.BusinessStatisticsBean;
import com.zenrovio.pay.bean.BussinessProfitItemBean;
import com.zenrovio.pay.bean.OtherPorfitItemBean;
import com.zenrovio.pay.bean.TabBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.ui.mine.adapter.BalanceListAdapter;
import com.zenrovio.pay.utils.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BalanceListActivity extends BaseActivity {

    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    @BindView(R.id.rv_business_profit_diff_type)
    RecyclerView diffTypeBusProfit;
    @BindView(R.id.tl_layout)
    CommonTabLayout tl_layout;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.tv_bus_statis_today)
    TextView tvBusStatisToday;
    @BindView(R.id.tv_bus_statis_yesterday)
    TextView tvBusStatisYesterday;
    @BindView(R.id.tv_bus_statis_total)
    TextView tvBusStatisTotal;
    @BindView(R.id.tv_what_1)
    TextView tvWhat1;
    @BindView(R.id.tv_what_2)
    TextView tvWhat2;
    @BindView(R.id.tv_what_3)
    TextView tvWhat3;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private ArrayList<Object> dataList=new ArrayList<>();

    /**
     * Shared by both list loaders, which set its row type before handing it a page.
     */
    private BalanceListAdapter myAdapter;

    /**
     * CURRENT_PAGE is static, so it outlives this activity and is shared by every instance; a
     * reopened screen starts with the page the last one left until initData's refresh resets it.
     */
    private static int CURRENT_PAGE = 1;
    /**
     * The numbering is offset by one from the tab positions: tab 0 maps to type 1, tab 1 to 2, tab
     * 2 to 3, tab 3 to 4. Each screen starts on tab 0's type, as its tab layout does.
     */
    private int CURRENT_TYPE = 1;//1：商家收益 2：红包收益 3：推荐收益 4：其他收益
    /**
     * Filled by initTabLayout, and the order of its entries fixes the tab positions that
     * MyOnTabSelectListener maps to types.
     */
    private ArrayList<CustomTabEntity> tabListSub = new ArrayList<>();

    /**
     * Set only by getTotalData's reply. While it is still null the withdraw button does nothing,
     * and once set it supplies the cash amount handed to the withdraw screen.
     */
    private BusinessStatisticsBean businessStatisticsBean;

    @Override
    protected void initData() {
        // autoRefresh goes through the refresh listener set in initView, which resets CURRENT_PAGE
        // to 1 and loads the first page of the current type's list. The two calls below fill the
        // figures for tab 0 and the header totals.
        srl_layout.autoRefresh();
        getDayShopData();
        getTotalData();
    }

    @Override
    protected void initView() {
        right_title.setText("提现记录");
        initTabLayout();
        diffTypeBusProfit.setLayoutManager(new LinearLayoutManager(mContext));
        diffTypeBusProfit.setAdapter(myAdapter = new BalanceListAdapter(mContext));
        // Transparent 15dp dividers act as empty gaps between list rows.
        LinearItemDecoration decoration = new LinearItemDecoration(LinearLayoutManager.VERTICAL);
        decoration.dividerColor(getResources().getColor(R.color.transparent));
        decoration.dividerHeight(ScreenUtils.dip2px(mContext, 15));
        diffTypeBusProfit.addItemDecoration(decoration);
        // Both paths pick the endpoint by CURRENT_TYPE: type 1 uses the business list and any
        // other type uses the typed list. Load-more relies on CURRENT_PAGE already pointing at the
        // next page, because the last kept reply raised it.
        srl_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (CURRENT_TYPE == 1){
                    getType1ListData();
                }else{
                    getType2ListData(CURRENT_TYPE);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset must come before the request, because the request reads CURRENT_PAGE
                // when it is built and its reply uses page 1 to replace the list instead of
                // appending.
                CURRENT_PAGE = 1;
                if (CURRENT_TYPE == 1){
                    getType1ListData();
                }else{
                    getType2ListData(CURRENT_TYPE);
                }
            }
        });
    }

    /**
     * 初始化Tab
     */
    private void initTabLayout() {
        // The ids are only labels; MyOnTabSelectListener works from the tab position, which
        // follows this insertion order.
        tabListSub.add(new TabBean("0","商家收益"));
        tabListSub.add(new TabBean("1","抢红包收益"));
        tabListSub.add(new TabBean("2","推荐收益"));
        tabListSub.add(new TabBean("3","其他收益"));
        tl_layout.setTabData(tabListSub);
        // This runs before the listener is attached, so it does not trigger a load; it matches the
        // starting CURRENT_TYPE of 1.
        tl_layout.setCurrentTab(0);
        tl_layout.setOnTabSelectListener(new MyOnTabSelectListener());
    }

    @OnClick({R.id.tv_withdraw, R.id.right_title})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                // The balance is only known after getTotalData's reply, so taps before that are
                // ignored.
                if (businessStatisticsBean==null){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("money",businessStatisticsBean.getCash_money());
                MyApplication.openActivity(mContext, WithDrawActivity.class,bundle);
                break;
            case R.id.right_title:
                MyApplication.openActivity(mContext,WithDrawListActivity.class);
                break;
        }
    }

    /**
     * 商家收益
     */
    private void getDayShopData(){
        // Requests today's, yesterday's and total amounts for tab 0 and writes them into the three
        // per-tab views.
        BaseOkHttpClient.newBuilder()
                .url("https://api.paydemo.example/agent/profit/biz-total")
                .addParam("token",MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        // This request fills the three per-tab figures; getDayData fills the same
                        // views for the other tabs, so a reply for a tab no longer shown is dropped.
                        if (CURRENT_TYPE != 1) return;
                        BusinessStatisticsBean businessStatisticsData = JSONObject.parseObject(result, BusinessStatisticsBean.class);
                        tvWhat1.setText(businessStatisticsData.getAmount_today());
                        tvWhat2.setText(businessStatisticsData.getAmount_yesterday());
                        tvWhat3.setText(businessStatisticsData.getAmount_total());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, R.string.network_error);
                    }

                });
    }

    /**
     * 2：red 红包
     * 3：recommend 推荐
     * 其他：other
     * @param type 收益类型
     */
    private void getDayData(int type){
        // Maps the type to the name the server expects: 2 gives red, 3 gives recommend, and 4 or
        // any other value gives other. For example, tab 2 sets type 3 and sends recommend.
        String typeName;
        if (type==2){
            typeName="red";
        }else if (type==3){
            typeName="recommend";
        }else{
            typeName="other";
        }
        BaseOkHttpClient.newBuilder()
                .url("https://api.paydemo.example/agent/profit/total-type")
                .addParam("type",typeName)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        // The type captured at the call is compared with the tab now shown, so
                        // figures requested for an earlier tab are dropped instead of being
                        // written into the shared views.
                        if (type != CURRENT_TYPE) return;
                        BusinessStatisticsBean businessStatisticsData =  JSONObject.parseObject(result,BusinessStatisticsBean.class);
                        tvWhat1.setText(businessStatisticsData.getAmount_today());
                        tvWhat2.setText(businessStatisticsData.getAmount_yesterday());
                        tvWhat3.setText(businessStatisticsData.getAmount_total());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, R.string.network_error);
                    }

                });
    }

    /**
     * 收益总览
     */
    private void getTotalData(){
        // Fills the header totals and the withdrawable cash. These do not depend on the selected
        // tab, so the reply is never discarded.
        BaseOkHttpClient.newBuilder()
                .url("https://api.paydemo.example/agent/profit/total")
                .addParam("token",MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                         // Kept in the field rather than a local so that the withdraw button can
                         // read the cash amount later.
                         businessStatisticsBean = JSONObject.parseObject(result, BusinessStatisticsBean.class);
                        tvBusStatisToday.setText(businessStatisticsBean.getAmount_today());
                        tvBusStatisYesterday.setText(businessStatisticsBean.getAmount_yesterday());
                        tvBusStatisTotal.setText(businessStatisticsBean.getAmount_total());
                        tvMoney.setText(businessStatisticsBean.getCash_money());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, R.string.network_error);
                    }

                });
    }

    /**
     * 商家收益列表
     */
    private void getType1ListData() {
        // Asks for ten rows of page CURRENT_PAGE. The value is read here, so CURRENT_PAGE must be
        // set before this call.
        BaseOkHttpClient.newBuilder()
                .url("https://api.paydemo.example/agent/profit/biz")
                .addParam("limit", 10)
                .addParam("page", CURRENT_PAGE)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        // A reply for a tab no longer shown is dropped, as is its page.
                        if (CURRENT_TYPE != 1) return;
                        List<BussinessProfitItemBean> profitListData = JSONArray.parseArray(result, BussinessProfitItemBean.class);
                        // The adapter is told the type before it receives the rows.
                        myAdapter.setItemType(CURRENT_TYPE);
                        // Page 1 replaces the list and ends a refresh; later pages are appended
                        // and end a load-more. Trace: a refresh asks for page 1, the reply
                        // replaces the rows and CURRENT_PAGE becomes 2; load-more then asks for
                        // page 2, appends it, and CURRENT_PAGE becomes 3.
                        if (CURRENT_PAGE==1){
                            srl_layout.finishRefresh();
                            myAdapter.refreshList(profitListData);
                        }else{
                            srl_layout.finishLoadMore();
                            myAdapter.appendToList(profitListData);
                        }
                        CURRENT_PAGE++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a server error or network failure CURRENT_PAGE is left alone, so the
                        // next pull asks for the same page again. Only the spinner that was
                        // running is stopped.
                        if (CURRENT_PAGE==1){
                            srl_layout.finishRefresh();
                        }else{
                            srl_layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (CURRENT_PAGE==1){
                            srl_layout.finishRefresh();
                        }else{
                            srl_layout.finishLoadMore();
                        }
                    }

                });
    }

    /**
     * 其他收益列表
     */
    private void getType2ListData(int type) {
        // Same type-to-name mapping as getDayData.
        String typeName;
        if (type==2){
            typeName="red";
        }else if (type==3){
            typeName="recommend";
        }else{
            typeName="other";
        }
        BaseOkHttpClient.newBuilder()
                .url("https://api.paydemo.example/agent/profit/index")
                .addParam("limit", 10)
                .addParam("page", CURRENT_PAGE)
                .addParam("type", typeName)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        // Apart from this tab check, the handling matches getType1ListData: page 1
                        // replaces the rows, later pages append, and CURRENT_PAGE then advances.
                        if (type != CURRENT_TYPE) return;
                        List<OtherPorfitItemBean> profitListData = JSONArray.parseArray(result, OtherPorfitItemBean.class);
                        myAdapter.setItemType(CURRENT_TYPE);
                        if (CURRENT_PAGE == 1) {
                            srl_layout.finishRefresh();
                            myAdapter.refreshList(profitListData);
                        } else {
                            myAdapter.appendToList(profitListData);
                            srl_layout.finishLoadMore();
                        }
                        CURRENT_PAGE++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // As in the business list, the page is kept so it can be retried.
                        if (CURRENT_PAGE == 1) {
                            srl_layout.finishRefresh();
                        } else {
                            srl_layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (CURRENT_PAGE == 1) {
                            srl_layout.finishRefresh();
                        } else {
                            srl_layout.finishLoadMore();
                        }
                    }

                });
    }

    @Override
    public String getActTitle() {
        return "收益明细";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_balance;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.transparent;
    }

    private class MyOnTabSelectListener implements OnTabSelectListener {
        @Override
        public void onTabSelect(int position) {
            // Reset first, because both list loaders read CURRENT_PAGE when building the request,
            // and page 1 makes the reply replace the previous tab's rows.
            CURRENT_PAGE = 1;
            // Position 0 is the business tab, which has its own list and figures endpoints.
            // Positions 1, 2 and 3 become types 2, 3 and 4, and any higher position also becomes
            // 4.
            if (position == 0) {
                CURRENT_TYPE = 1;
                getType1ListData();
                getDayShopData();
            } else {
                if (position==1){
                    CURRENT_TYPE=2;
                }else  if (position==2){
                    CURRENT_TYPE=3;
                }else{
                    CURRENT_TYPE=4;
                }
                getType2ListData(CURRENT_TYPE);
                getDayData(CURRENT_TYPE);
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    }
}
