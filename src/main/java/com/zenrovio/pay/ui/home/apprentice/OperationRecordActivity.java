/*
 * Shows a paged list of login-log records for one user, whose id arrives as the userid intent
 * extra and is sent as descendants_id. initAdapter installs the refresh and load-more listener and
 * the adapter. initData reads the id, then starts an automatic refresh, which the listener turns
 * into a request for page 1. The success callback replaces the adapter's list for page 1, appends
 * for later pages and advances CURRENT_PAGE, the counter shared by the listener and the callback.
 */
package com.zenrovio.pay.ui.home.apprentice;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.R;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.ItemLoginHistoryBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.utils.GetJsonDataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OperationRecordActivity extends BaseActivity {

    /* 全局数据列表 */
    private ArrayList<Object> dataList = new ArrayList<>();
    /* 全局列表适配对象 */
    private OperateRecordAdapter myAdadpter;
    /* 刷新 */
    @BindView(R.id.srl_layout)
    SmartRefreshLayout smartRefreshLayout;
    /* 显示内容 */
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Null when the activity is started without the extra; it is still sent as descendants_id.
     */
    private String userid;


    /* 当前页数 */
    private int CURRENT_PAGE = 1;

    /**
     * The id must be read before autoRefresh, because the refresh starts the request that sends
     * it; this also needs the listener from initAdapter to be set already.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent !=null) {
            userid = intent.getStringExtra("userid");
        }
        /* 自动刷新 */
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initAdapter() {

        smartRefreshLayout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());

        /* 设置列表显示为线性布局 */
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        /* 创建列表数据适配器对象 */
        myAdadpter = new OperateRecordAdapter(mContext);
        /* 设置适配器为列表 */
        recyclerView.setAdapter(myAdadpter);
    }

    /**
     * 获取徒弟的操作记录数据
     * @param currentPage 页数
     */
    private void getOperationRecordData(final int currentPage) {
        // Sends limit 10 and the requested page, so the server pages the records.
        BaseOkHttpClient.newBuilder()
                .url("https://api.agent-service.example/agent/descendants/login-log")
                .addParam("limit", 10)
                .addParam("page", currentPage)
                .addParam("descendants_id", userid)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    // Errors and failures stop both spinners, as either gesture may have started
                    // the request, and are shown as toasts.
                    @Override
                    public void onError(int code, String message) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void onSuccess(String data, String message) {
                        // Parses the reply's data string as a JSON array, one record per list row.
                        List<ItemLoginHistoryBean> historyBeans = JSONArray.parseArray(data, ItemLoginHistoryBean.class);
                        // When the counter is 1 the list is replaced, and otherwise the reply is
                        // appended.
                        if (CURRENT_PAGE == 1) {
                            smartRefreshLayout.finishRefresh();
                            myAdadpter.refreshList(historyBeans);
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            myAdadpter.appendToList(historyBeans);
                        }
                        // Moves on only after a reply succeeds: a refresh leaves the counter at 2,
                        // and the next load-more asks for page 2 and leaves it at 3.
                        CURRENT_PAGE++;
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.show(mContext, R.string.network_error);
                    }
                });
    }

    @Override
    public String getActTitle() {
        return "操作记录";
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold the views with ids srl_layout and rv, which the binding looks up.
        return R.layout.activity_operation_record;
    }

    /**
     * 自定义刷新加载的类
     */
    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        GetJsonDataUtil getJsonDataUtil;

        public MyOnRefreshLoadMoreListener() {
            getJsonDataUtil = new GetJsonDataUtil();
        }

        /**
         * Requests the page the counter holds, which is the one after the last page that loaded.
         */
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            /* 加载更多 */
            getOperationRecordData(CURRENT_PAGE);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            /* 刷新的操作 */
            CURRENT_PAGE = 1;
            // With the counter reset to 1, the request asks for page 1 and its reply replaces the
            // list instead of appending to it.
            getOperationRecordData(CURRENT_PAGE);
        }
    }
}
