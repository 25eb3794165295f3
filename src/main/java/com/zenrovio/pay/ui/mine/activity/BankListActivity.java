/*
 * Lists the agent's bank cards ten per page and lets the user add, edit or delete them. When
 * opened with the int extra "1" set to 1, it also lets the user pick one card to hand back to the
 * caller. onResume reloads from page 1 each time the screen comes forward, so changes made in
 * AddBankActivity show up on return. Each non-empty page is appended to dataList and the adapter
 * is given the whole list; an empty result swaps the list for a placeholder. A successful delete
 * reloads from page 1.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovio.commoncore.utils.JSONUtils;
import com.zenrovio.commoncore.utils.ScreenUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.AFinalRecyclerViewAdapter;
import com.zenrovio.pay.adapter.BankListAdapter;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.BankCardBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.utils.LinearItemDecoration;
import com.zenrovio.pay.utils.SwipeItemLayout;
import com.zenrovio.pay.utils.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BankListActivity extends BaseActivity {

    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    @BindView(R.id.rv_bank)
    RecyclerView rv_bank;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.rl_no_bank)
    RelativeLayout rl_no_bank;
    private BankListAdapter myAdapter;
    /**
     * Accumulates every page loaded since the last reset; a refresh, onResume and a successful
     * delete each clear it.
     */
    private ArrayList<BankCardBean> dataList = new ArrayList<>();
    private int page = 1;
    /**
     * Read in initData from the int extra "1" and set to -1 when absent; only 1 turns row taps
     * into a selection.
     */
    private int type;

    @Override
    public String getActTitle() {
        return "银行卡";
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("1", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and notifying before the request keeps stale rows from showing. This also runs
        // on first display, so initData does not load anything itself.
        page = 1;
        dataList.clear();
        myAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    protected void initView() {
        right_title.setText("添加银行卡");
        rv_bank.setLayoutManager(new LinearLayoutManager(mContext));
        rv_bank.setAdapter(myAdapter = new BankListAdapter(this));
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());
        LinearItemDecoration decoration = new LinearItemDecoration(LinearLayoutManager.VERTICAL);
        decoration.dividerColor(getResources().getColor(R.color.transparent));
        // Transparent 30dp dividers leave gaps between cards.
        decoration.dividerHeight(ScreenUtils.dip2px(mContext, 30));
        rv_bank.addItemDecoration(decoration);
        rv_bank.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        srl_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back if the request fails.
                page++;
                getListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                dataList.clear();
                // Handing the adapter the cleared list empties the view before page 1 arrives.
                myAdapter.refreshList(dataList);
                getListData();
            }
        });
    }


    private void getListData() {
        BaseOkHttpClient.newBuilder()
                .url("https://api.paydemo.example/agent/card/index")
                .addParam("page", page)
                .addParam("limit", 10)
                .addParam("token",MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(mContext, new StringBaseCallBack());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_bank;
    }

    @OnClick({R.id.right_title, R.id.tv_add_bank})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_bank:
            case R.id.right_title:
                MyApplication.openActivity(mContext, AddBankActivity.class);
                break;
        }
    }

    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<BankCardBean> {

        @Override
        public void onItemClick(View view, int position, BankCardBean data) {
            // The clicked view decides the action: the edit icon opens the card in
            // AddBankActivity, the delete view deletes it by id, and any other part of the row
            // only matters in selection mode.
            if (view.getId() == R.id.iv_edit) {
                editBankCard(data);
            } else if (view.getId() == R.id.tv_del) {
                delBankCard(data.getId());
            } else {
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", data);
                    // A caller that started this screen for a result receives result code 10011
                    // with the card under "bean".
                    setResult(10011, intent);
                    finish();
                }
            }

        }

        @Override
        public void onItemLongClick(View view, int position, BankCardBean data) {

        }
    }

    private class StringBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String result, String msg) {
            // Both spinners are stopped, whichever one started this request.
            srl_layout.finishRefresh();
            srl_layout.finishLoadMore();
            List<BankCardBean> bankCardData = JSONUtils.jsonString2Beans(result, BankCardBean.class);
            // An empty page 1 shows the adapter's empty view, and an empty later page marks no
            // more data so that load-more stops. Example: page 1 returns ten cards and page 2
            // returns none, which leaves ten rows and load-more switched off.
            if (Util.noEmpty(bankCardData)) {
                dataList.addAll(bankCardData);
            } else {
                if (page == 1) {
                    myAdapter.showEmptyView(true);
                } else {
                    srl_layout.setNoMoreData(true);
                }
            }
            myAdapter.refreshList(dataList);
            // With no cards at all, the whole refresh layout is hidden and the no-card panel is
            // shown instead.
            if (dataList.size() == 0) {
                rl_no_bank.setVisibility(View.VISIBLE);
                srl_layout.setVisibility(View.GONE);
            } else {
                rl_no_bank.setVisibility(View.GONE);
                srl_layout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(int code, String msg) {
            // After a failed load-more of page 2, this returns page to 1, so the next pull asks
            // for page 2 again.
            page--;
            srl_layout.finishRefresh();
            srl_layout.finishLoadMore();
        }

        @Override
        public void onFailure(Call call, IOException e) {
            page--;
            srl_layout.finishRefresh();
            srl_layout.finishLoadMore();
            ToastUtils.show(mContext, R.string.network_error);
        }
    }

    private class delBaseCallBack extends BaseCallBack {

        @Override
        public void onSuccess(Object result, String msg) {
            ToastUtils.show(mContext, "删除成功");
            // Clearing and reloading from page 1 drops the deleted card, and the list is redrawn
            // when that reply arrives.
            page = 1;
            dataList.clear();
            getListData();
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


    /**
     * 编辑
     */
    private void editBankCard(BankCardBean data) {
        Bundle bundle = new Bundle();
        // Opening AddBankActivity with a card under "bean" gives it the card to edit; setClick
        // opens the same screen without one.
        bundle.putSerializable("bean", data);
        MyApplication.openActivity(mContext, AddBankActivity.class, bundle);
    }

    /**
     * 删除
     */
    private void delBankCard(int id) {
        // Deletes the card by id and posts the token; delBaseCallBack handles the reply.
        BaseOkHttpClient.newBuilder()
                .url("https://api.paydemo.example/agent/card/delete")
                .addParam("id", id)
                .addParam("token",MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(mContext, new delBaseCallBack());
    }
}
