/*
 * Lists the orders of one activity in pages of ten, with pull-to-refresh and load-more. initData
 * takes the activity id from the Intent and triggers a refresh. Both the refresh and load-more
 * callbacks call getOrderList, which posts the current page and the id and then either replaces or
 * appends the adapter's data. CURRENT_PAGE is the state shared between the listener and the
 * request callback: refresh resets it to 1, and each successful reply advances it by one.
 */
package com.zenrovio.pay.ui.business.actapply;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.BusinessFlowAdapter;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.BussinessData;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.utils.GetJsonDataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ActOrderActivity extends BaseActivity {

    /**
     * Next page to request. For example, refresh sets it to 1; a successful reply shows the first
     * ten rows and moves it to 2. A load-more then asks for page 2, appends those rows and moves
     * it to 3.
     */
    private int CURRENT_PAGE = 1;
    @BindView(R.id.rv_act_order_show_view)
    RecyclerView rvActOrderShowView;
    @BindView(R.id.srl_act_order_refresh_and_load)
    SmartRefreshLayout srlActOrderRefreshAndLoad;

    private BusinessFlowAdapter actOrderAdapter;
    /**
     * Activity id from the "id" extra, sent as a_id; it stays null if the extra is absent.
     */
    private String id;

    @Override
    public String getActTitle() {
        return "活动订单";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_order;
    }

    /**
     * autoRefresh starts the refresh animation and fires onRefresh, and onRefresh is what issues
     * the first request.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null!=intent){
            id= intent.getStringExtra("id");
            srlActOrderRefreshAndLoad.autoRefresh();
        }else {
            ToastUtils.show(this,"数据出错！");
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvActOrderShowView.setLayoutManager(layoutManager);
        // The adapter starts with null data; the first successful page replaces it through
        // setData.
        actOrderAdapter = new BusinessFlowAdapter(mContext, null);
        rvActOrderShowView.setAdapter(actOrderAdapter);
        srlActOrderRefreshAndLoad.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }


    private void getOrderList() {
        BaseOkHttpClient.newBuilder().url("https://api.service.example/biz/activity/biz-list")
                .addParam("limit", 10)
                .addParam("page", CURRENT_PAGE)
                .addParam("a_id", id)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String res, String msg) {
                        List<BussinessData> dataList = JSONArray.parseArray(res, BussinessData.class);
                        // Page 1 means the reply answers a refresh, so it closes the refresh
                        // header and replaces the list. Later pages close the load-more footer and
                        // append.
                        if (CURRENT_PAGE == 1) {
                            srlActOrderRefreshAndLoad.finishRefresh();
                            actOrderAdapter.setData(dataList);
                        } else {
                            srlActOrderRefreshAndLoad.finishLoadMore();
                            actOrderAdapter.addData(dataList);
                        }
                        // Advanced after every successful reply, even an empty one, so the next
                        // load-more asks for the following page.
                        CURRENT_PAGE++;
                    }

                    // The page number is left as it is, so a retry asks for the same page. Both
                    // indicators are stopped because either gesture could have started the
                    // request.
                    @Override
                    public void onError(int code, String msg) {
                        srlActOrderRefreshAndLoad.finishRefresh();
                        srlActOrderRefreshAndLoad.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        srlActOrderRefreshAndLoad.finishRefresh();
                        srlActOrderRefreshAndLoad.finishLoadMore();
                    }
                });
    }


    /**
     * Routes both gestures to getOrderList; only refresh resets the page first.
     */
    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

            getOrderList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            CURRENT_PAGE = 1;
            getOrderList();
        }
    }
}
