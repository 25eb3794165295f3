/*
 * Shows a paged list of merchants in a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh
 * resets CURRENT_PAGE to 1, while load-more keeps it. Both call getShopList, which posts limit 10,
 * the page and the stored token. On success it replaces the adapter data for page 1 or appends for
 * later pages, then advances the page counter. initData triggers the first load through
 * autoRefresh, which depends on initView having attached the listener.
 */
package com.zenrovio.pay.ui.home.shop;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.ShopListAdapter;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.ShopItemBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.utils.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ShopListActivity extends BaseActivity {
    @BindView(R.id.rv_shop_list_show_view)
    RecyclerView rvShopListShowView;
    @BindView(R.id.srl_shop_list_refresh_and_more)
    SmartRefreshLayout srlShopListRefreshAndMore;

    private ShopListAdapter shopListAdapter;//business list adapter
    /**
     * Holds the next page to request; it advances only on success, so a failed request retries the
     * same page.
     */
    private int CURRENT_PAGE = 1;//current page number

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    public String getActTitle() {
        return "商铺列表";
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopListShowView.setLayoutManager(linearLayoutManager);
        Util.addVertical(mContext, rvShopListShowView, R.color.transparent, 15);
        // Starts with null data; the first successful page fills it through setData.
        shopListAdapter = new ShopListAdapter(mContext, null);
        rvShopListShowView.setAdapter(shopListAdapter);
        srlShopListRefreshAndMore.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }

    @Override
    protected void initData() {
        // Shows the refresh header and fires onRefresh, which runs the first page request.
        srlShopListRefreshAndMore.autoRefresh();
    }

    /**
     * @desc get business list
     */
    private void getShopList() {
        BaseOkHttpClient.newBuilder()
                .url("https://api.backend.example/agent/biz/index")
                .addParam("limit", 10)
                .addParam("page", CURRENT_PAGE)
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String body, String msg) {
                List<ShopItemBean> list = JSONArray.parseArray(body, ShopItemBean.class);
                // Example: a refresh sets page 1, success replaces the list and the counter
                // becomes 2; the next load-more requests page 2, appends it and moves to 3.
                if (CURRENT_PAGE == 1) {
                    srlShopListRefreshAndMore.finishRefresh();
                    shopListAdapter.setData(list);
                } else {
                    srlShopListRefreshAndMore.finishLoadMore();
                    shopListAdapter.addData(list);
                }
                CURRENT_PAGE++;
            }

            @Override
            public void onError(int code, String message) {
                // Both finish calls run because the callback cannot tell whether a refresh or a
                // load-more started the request.
                srlShopListRefreshAndMore.finishRefresh();
                srlShopListRefreshAndMore.finishLoadMore();
                ToastUtils.show(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                srlShopListRefreshAndMore.finishRefresh();
                srlShopListRefreshAndMore.finishLoadMore();
                ToastUtils.show(mContext, R.string.network_error);
            }
        });
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {


        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getShopList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The reset comes before the request so that onSuccess takes the replace branch.
            CURRENT_PAGE = 1;
            getShopList();
        }
    }
}
