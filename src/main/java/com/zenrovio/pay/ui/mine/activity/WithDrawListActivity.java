/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. initView
 * sets up the list, its adapter and row spacing, and registers the listener. initData then starts
 * an automatic refresh, which goes through onRefresh. Both refresh and load-more call getListData,
 * which posts for ten records of the page held in CURRENT_PAGE and, on success, replaces or
 * extends the adapter's list and advances the page.
 */
package com.zenrovio.pay.ui.mine.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.zenrovio.commoncore.utils.ScreenUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.WithdawalBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.ui.mine.adapter.WithDrawListAdapter;
import com.zenrovio.pay.utils.GetJsonDataUtil;
import com.zenrovio.pay.utils.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WithDrawListActivity extends BaseActivity {
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private List<Object> dataList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It advances only when a page loads, so a failed load is
     * retried with the same page.
     */
    private int CURRENT_PAGE = 1;
    private WithDrawListAdapter myAdapter;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(myAdapter = new WithDrawListAdapter(mContext));
        // GridLayoutManager.VERTICAL is the shared RecyclerView orientation constant, matching the
        // linear manager above. The transparent 5dp divider only spaces the rows apart.
        LinearItemDecoration decoration = new LinearItemDecoration(GridLayoutManager.VERTICAL);
        decoration.dividerColor(getResources().getColor(R.color.transparent));
        decoration.dividerHeight(ScreenUtils.dip2px(mContext,5));
        recyclerView.addItemDecoration(decoration);
        srlLayout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }

    @Override
    protected void initData() {
        srlLayout.autoRefresh();

    }


    private void getListData(int p) {
        BaseOkHttpClient.newBuilder().url("https://api.agent.example/agent/cash/index")
                .addParam("limit",10)
                .addParam("page",CURRENT_PAGE)
                .addParam("token",MyApplication.mPreferenceProvider.getToken())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String message) {
                List<WithdawalBean> waterModels = JSONArray.parseArray(json, WithdawalBean.class);
                // Whether to replace or append is read from CURRENT_PAGE when the response
                // arrives. A refresh sets 1, and that response replaces the list and moves the
                // page to 2. A load-more then fetches page 2, appends it and moves to 3.
                if (CURRENT_PAGE==1){
                    srlLayout.finishRefresh();
                    myAdapter.refreshList(waterModels);

                }else {
                    myAdapter.appendToList(waterModels);
                    srlLayout.finishLoadMore();
                }
                CURRENT_PAGE++;
            }

            @Override
            public void onError(int code, String message) {
                // The callback does not know whether a refresh or a load-more started it, so both
                // indicators are stopped.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
                ToastUtils.show(mContext, R.string.network_error);
            }
        });


    }

    @Override
    public String getActTitle() {
        return "提现记录";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_withdraw;
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();

        public MyOnRefreshLoadMoreListener() {
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getListData(CURRENT_PAGE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Reset before fetching so that the response takes the page-1 branch and replaces the
            // list.
            CURRENT_PAGE=1;
            getListData(CURRENT_PAGE);
        }
    }
}
