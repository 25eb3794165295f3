/*
 * Shows a paged list from the descendants index endpoint, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. initView sets up the RecyclerView, its spacing and adapter, and installs the
 * listener. initData then starts an automatic refresh, which the listener turns into a request for
 * page 1. The request callback replaces the list for page 1 and appends for later pages.
 * CURRENT_PAGE is shared: the listener reads or resets it before each request, and the success
 * callback advances it, so after any success it names the next page to ask for.
 */
package com.zenrovio.pay.ui.home.apprentice;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.zenrovio.commoncore.utils.ScreenUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.ApprenticeListAdapter;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.ApprenticeItemBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.utils.GetJsonDataUtil;
import com.zenrovio.pay.utils.LinearItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ApprenticeListActivity extends BaseActivity {

    /* 显示数据的recyclerView */
    @BindView(R.id.rl_apprentice_list_show_view)
    RecyclerView rlApprenticeListShowView;

    /* 实现刷新加载的组件 */
    @BindView(R.id.srl_apprentice_list_refresh_and_load_view)
    SmartRefreshLayout srlApprenticeListRefreshAndLoadView;

    /* 徒弟列表数据适配器 */
    private ApprenticeListAdapter apprenticeListAdapter;

    /* 当前页数 */
    private int CURRENT_PAGE = 1;


    /**
     * Relies on initView having installed the refresh listener first, since autoRefresh starts the
     * refresh animation and calls that listener's onRefresh, which issues the first request.
     */
    @Override
    protected void initData() {
        srlApprenticeListRefreshAndLoadView.autoRefresh();
    }

    /**
     * The adapter starts with no data; rows arrive only through the network callback in
     * getApprenticeListData.
     */
    @Override
    protected void initView() {
        /* 创建线性布局对象 */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        /* 设置线性布局为垂直分布 */
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        /* 给显示数据的recyclerview设置线性布局 */
        rlApprenticeListShowView.setLayoutManager(linearLayoutManager);
        /* 创建设置线性布局分割的对象 */
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(LinearLayout.VERTICAL);
        /* 设置线性布局分隔线的颜色 */
        linearItemDecoration.dividerColor(getResources().getColor(R.color.transparent));
        /* 设置线性布局分割的间距 */
        linearItemDecoration.dividerHeight(ScreenUtils.dip2px(this, 15.0F));
        /* 为显示数据的recyclerView添加分隔符 */
        rlApprenticeListShowView.addItemDecoration(linearItemDecoration);
        /* 创建用于充当数据适配器的对象 */
        apprenticeListAdapter = new ApprenticeListAdapter(mContext, null);
        /* 给显示数据的recyclerView设置数据适配器 */
        rlApprenticeListShowView.setAdapter(apprenticeListAdapter);
        /* 实现recyclerview的刷新加载操作的监听 */
        srlApprenticeListRefreshAndLoadView.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener(apprenticeListAdapter));
    }

    /**
     * 获取徒弟列表的数据
     * @param currentPage 页数
     */
    private void getApprenticeListData(final int currentPage) {
        // Asks by POST for 10 rows of the given page, sending the stored login token; the callback
        // runs later and reads CURRENT_PAGE, not the currentPage argument, to choose between
        // replacing and appending.
        BaseOkHttpClient.newBuilder()
                .url("https://api.agent-service.example/agent/descendants/index")
                .addParam("limit", 10)
                .addParam("page", currentPage)
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    // Errors and network failures stop both spinners, as either gesture may have
                    // started the request, and are shown as toasts.
                    @Override
                    public void onError(int code, String message) {
                        srlApprenticeListRefreshAndLoadView.finishRefresh();
                        srlApprenticeListRefreshAndLoadView.finishLoadMore();
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void onSuccess(String data, String message) {
                        List<ApprenticeItemBean> apprenticeItemBeans = JSONArray.parseArray(data, ApprenticeItemBean.class);
                        // Example: a refresh sets the counter to 1, so the first reply replaces
                        // the rows and moves the counter to 2; a load-more then requests page 2,
                        // this test fails, the rows are appended and the counter becomes 3.
                        if (CURRENT_PAGE == 1) {
                            srlApprenticeListRefreshAndLoadView.finishRefresh();
                            apprenticeListAdapter.setData(apprenticeItemBeans);
                        } else {
                            srlApprenticeListRefreshAndLoadView.finishLoadMore();
                            apprenticeListAdapter.addData(apprenticeItemBeans);
                        }
                        // Advanced only on success, so after an error or a network failure the
                        // next load-more asks for the same page again.
                        CURRENT_PAGE++;
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        srlApprenticeListRefreshAndLoadView.finishRefresh();
                        srlApprenticeListRefreshAndLoadView.finishLoadMore();
                        ToastUtils.show(mContext, R.string.network_error);
                    }
                });
    }

    @Override
    public String getActTitle() {
        return "徒弟列表";
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain both views bound by id, or binding fails when the screen is
        // created.
        return R.layout.activity_apprentice_list;
    }

    /**
     * 自定义刷新加载的类
     */
    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        GetJsonDataUtil getJsonDataUtil;
        private final ApprenticeListAdapter apprenticeListAdapter;

        /**
         * Keeps the adapter handed in by initView, the same instance the RecyclerView shows.
         */
        public MyOnRefreshLoadMoreListener(ApprenticeListAdapter apprenticeListAdapter) {
            this.apprenticeListAdapter = apprenticeListAdapter;
            getJsonDataUtil = new GetJsonDataUtil();
        }

        /**
         * Requests the page the counter holds, which the last successful reply has already moved
         * past the rows on screen.
         */
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            /* 加载更多 */
            getApprenticeListData(CURRENT_PAGE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            /* 刷新的操作 */
            CURRENT_PAGE = 1;
            // Resetting the counter first makes the request ask for page 1 and makes its reply
            // take the replace branch.
            getApprenticeListData(CURRENT_PAGE);
        }
    }
}
