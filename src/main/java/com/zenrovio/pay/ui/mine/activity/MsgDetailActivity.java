/*
 * Shows the paged content of a single message, whose id arrives in the intent extra "id", and
 * tells the server that message was read. initData fetches page 1 and posts the read request at
 * the same time. A successful read starts autoRefresh, which goes through MyOnRefreshListener.
 * Pull-to-refresh and load-more share page and dataList with StringBaseCallBack, which clears the
 * list whenever a page 1 reply arrives and appends otherwise. Item clicks are received but do
 * nothing.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenrovio.commoncore.utils.JSONUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.AFinalRecyclerViewAdapter;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.MsgListBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.ui.mine.adapter.MsgDetailAdapter;
import com.zenrovio.pay.utils.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MsgDetailActivity extends BaseActivity {
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    @BindView(R.id.rv_detail)
    RecyclerView rv_detail;
    /**
     * Message id taken from the intent and sent as msg_id by both read and getList. It is null if
     * the extra is absent.
     */
    private String id;

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        getList();

        // The mark-read request and the first page request run in parallel; on success the
        // mark-read request triggers an autoRefresh, which reloads page 1; each page 1 reply
        // replaces the list.
        read();
    }


    private void read() {
        BaseOkHttpClient.newBuilder().url("https://api.example/agent/message/readed") // 请求url
                .addParam("msg_id", id)
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post().build().enqueue(mContext, new msgReadBaseCallBack());
    }

    /**
     * Error and failure of the read request have no effect; only success triggers a reload.
     */
    private class msgReadBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String responseBody, String msg) {
           // Starts a refresh, so the page fetched by initData is fetched again.
           srl_layout.autoRefresh();
        }

        @Override
        public void onError(int errCode, String msg) {


        }

        @Override
        public void onFailure(Call call, IOException e) {
        }
    }

    private MsgDetailAdapter myAdapter;
    /**
     * Given to the adapter in initAdapter and again after each reply. The same list instance is
     * refilled in place.
     */
    private ArrayList<MsgListBean> dataList = new ArrayList<>();
    private int page = 1;
    private int limit = 10;

    /**
     * 初始化适配器
     */
    @Override
    protected void initAdapter() {
        rv_detail.setLayoutManager(new LinearLayoutManager(mContext));
        Util.addVertical(mContext, rv_detail, R.color.gray_f2f2f2, 0.5f);
        // myAdapter is assigned inside the setAdapter call. StringBaseCallBack and
        // MyOnRefreshListener both dereference it, so it must exist before a reply arrives or a
        // refresh fires.
        rv_detail.setAdapter(myAdapter = new MsgDetailAdapter(mContext));
        myAdapter.refreshList(dataList);
        myAdapter.setOnItemClickListener(new MsgListBeanOnItemClickListener());
        srl_layout.setOnRefreshListener(new MyOnRefreshListener());
        srl_layout.setOnLoadMoreListener(new MyOnLoadMoreListener());
    }


    private class MyOnRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page = 1;
            // Clears at once so old content disappears while page 1 loads.
            dataList.clear();
            myAdapter.notifyDataSetChanged();
            getList();
        }
    }

    private class MyOnLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Raised before the request, and lowered again when the request fails.
            page++;
            getList();
        }
    }

    private class MsgListBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<MsgListBean> {
        @Override
        public void onItemClick(View itemView, int position, MsgListBean bean) {
        }

        @Override
        public void onItemLongClick(View itemView, int position, MsgListBean bean) {

        }
    }


    /**
     * Sends msg_id on top of the paging values and token that MsgActivity sends.
     */
    private void getList() {
        BaseOkHttpClient.newBuilder().url("https://api.example/agent/message/detail") // 请求url
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("msg_id", id)
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post().build().enqueue(mContext, new StringBaseCallBack());
    }


    /**
     * Handles replies for any page. page is read when the reply arrives, not when the request was
     * sent.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String responseBody, String msg) {
            List<MsgListBean> beans = JSONUtils.jsonString2Beans(responseBody, MsgListBean.class);
            srl_layout.finishLoadMore();
            srl_layout.finishRefresh();
            // This clear keeps overlapping page 1 replies from doubling the items. Without it, the
            // reply to initData's request and the reply to the refresh started by read would both
            // append, for example turning two 10-item replies into 20 rows.
            if (page == 1) dataList.clear();
            if (Util.noEmpty(beans)) {
                dataList.addAll(beans);
            } else {
                // An empty page 1 shows the empty view; an empty later page sets no-more-data.
                if (page == 1) {
                    myAdapter.showEmptyView(true);
                } else {
                    srl_layout.setNoMoreData(true);
                }
            }
            myAdapter.refreshList(dataList);
        }

        /**
         * Both failure paths stop the animations and show a toast. The list keeps whatever it
         * already held.
         */
        @Override
        public void onError(int errCode, String msg) {
            page--;
            srl_layout.finishLoadMore();
            srl_layout.finishRefresh();
            ToastUtils.show(mContext, msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            page--;
            srl_layout.finishLoadMore();
            srl_layout.finishRefresh();
            ToastUtils.show(mContext, R.string.network_error);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_msg;
    }
}
