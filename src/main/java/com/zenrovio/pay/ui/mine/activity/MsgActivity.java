/*
 * Shows a paged, pull-to-refresh list of messages fetched by POST with the saved token, and opens
 * a detail screen for a tapped item. The refresh listener resets page to 1 and empties dataList.
 * The load-more listener increments page. Both then call getList, whose StringBaseCallBack appends
 * each reply to the shared dataList and stops the refresh or load-more animation. onResume
 * triggers autoRefresh, so the list reloads each time the screen comes back to the foreground. The
 * header action posts a read request and, on success, triggers another autoRefresh.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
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
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.MsgListBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.ui.mine.adapter.MsgListAdapter;
import com.zenrovio.pay.utils.LinearItemDecoration;
import com.zenrovio.pay.utils.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MsgActivity extends BaseActivity {
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.right_title)
    TextView right_title;
    private MsgListAdapter myAdapter;
    /**
     * Owned by the activity and passed whole to the adapter after each reply. Only the refresh
     * listener empties it, so replies for later pages accumulate.
     */
    private List<MsgListBean> dataList = new ArrayList<>();
    /**
     * One-based page number sent with each list request; limit is the page size sent with it.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the refresh fires MyOnRefreshListener, which reloads from page 1. This runs on
        // first show and again on each return from another screen, such as MsgDetailActivity.
        srl_layout.autoRefresh();
    }

    @Override
    protected void initView() {
        right_title.setText("全部已读");
    }

    /**
     * 初始化适配器
     */
    @Override
    protected void initAdapter() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        myAdapter = new MsgListAdapter(mContext);
        recyclerView.setAdapter(myAdapter);
        // The divider color is transparent and its height is 30dp, so the decoration only adds
        // spacing between items.
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(LinearLayoutManager.VERTICAL);
        linearItemDecoration.dividerColor(getResources().getColor(R.color.transparent));
        linearItemDecoration.dividerHeight(ScreenUtils.dip2px(mContext, 30));
        recyclerView.addItemDecoration(linearItemDecoration);

        // getList is called only from these two listeners; autoRefresh also reaches it through the
        // refresh listener.
        srl_layout.setOnRefreshListener(new MyOnRefreshListener());
        srl_layout.setOnLoadMoreListener(new MyOnLoadMoreListener());

        myAdapter.setOnItemClickListener(new MsgListBeanOnItemClickListener());
    }


    private class MyOnRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page = 1;
            // Clearing before the request and notifying at once empties the screen right away. The
            // reply then adds page 1 to an empty list.
            dataList.clear();
            myAdapter.notifyDataSetChanged();
            getList();
        }
    }

    private class MyOnLoadMoreListener implements OnLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is raised before the request, and lowered again if the request fails.
            page++;
            getList();
        }
    }

    private class MsgListBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<MsgListBean> {
        @Override
        public void onItemClick(View itemView, int position, MsgListBean bean) {
            Bundle bundle = new Bundle();
            // The message id is handed to MsgDetailActivity under the key "id", which that screen
            // reads in initData.
            bundle.putString("id", bean.getId());
            MyApplication.openActivity(mContext, MsgDetailActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View itemView, int position, MsgListBean bean) {

        }
    }


    /**
     * Posts page, limit and the saved token. StringBaseCallBack reads page again when the reply
     * arrives, so page must still hold the requested number at that point.
     */
    private void getList() {
        BaseOkHttpClient.newBuilder().url("https://api.example/agent/message/index") // 请求url
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post().build().enqueue(mContext, new StringBaseCallBack());
    }


    /**
     * Parses the reply body as a JSON list of MsgListBean and updates the screen. Both finish
     * calls run on every outcome, so whichever animation is active stops.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String responseBody, String msg) {
            List<MsgListBean> beans = JSONUtils.jsonString2Beans(responseBody, MsgListBean.class);
            srl_layout.finishLoadMore();
            srl_layout.finishRefresh();
            // An empty reply on page 1 shows the empty view. On a later page it sets no-more-data,
            // which stops further load-more; for example, if page 3 returns nothing, pages 1 and 2
            // stay shown and loading ends.
            if (Util.noEmpty(beans)) {
                dataList.addAll(beans);
            } else {
                if (page == 1) {
                    myAdapter.showEmptyView(true);
                } else {
                    srl_layout.setNoMoreData(true);
                }
            }
            // Hands the full accumulated list to the adapter even when nothing new arrived.
            myAdapter.refreshList(dataList);
        }

        @Override
        public void onError(int errCode, String msg) {
            // Because onLoadMore already raised page, lowering it here makes the next load-more
            // ask for the same page again.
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


    /**
     * Bound to the header text set in initView. The switch has a single case because only that
     * view is bound to this method.
     */
    @OnClick(R.id.right_title)
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                read();
                break;
        }

    }

    /**
     * Posts msg_id 0 and the token to the readed endpoint. msgReadBaseCallBack reloads the list on
     * success and only shows a toast on error or failure.
     */
    private void read() {
        BaseOkHttpClient.newBuilder().url("https://api.example/agent/message/readed") // 请求url
                .addParam("msg_id", 0)
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post().build().enqueue(mContext, new msgReadBaseCallBack());
    }

    private class msgReadBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String responseBody, String msg) {
            // Reloads from page 1 so the list reflects the state after the read request.
            srl_layout.autoRefresh();
        }

        @Override
        public void onError(int errCode, String msg) {
            ToastUtils.show(mContext, msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(mContext, R.string.network_error);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getActTitle() {
        return "消息中心";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }
}
