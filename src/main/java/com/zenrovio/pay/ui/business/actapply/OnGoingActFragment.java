/*
 * Shows one paged list of activities whose kind is set by the "type" argument, with
 * pull-to-refresh, load-more and refresh on events. initView reads the type and builds the list
 * and adapter. initData registers on the default EventBus and starts a refresh, and onDestroyView
 * unregisters. The refresh and load-more gestures both call getListData, which posts the token,
 * page, a limit of ten and the type, then replaces or appends the adapter data. An ACT_REFRESH
 * event, such as the one ActDetailActivity posts after a status change, triggers another refresh.
 */
package com.zenrovio.pay.ui.business.actapply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.OngoingActAdapter;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.EventBean;
import com.zenrovio.pay.bean.EventType;
import com.zenrovio.pay.bean.OngoingActBean;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnGoingActFragment extends LazyBaseFragments {

    /**
     * Next page to ask for. onRefresh resets it to 1 and each successful reply adds one, so a
     * page-1 reply replaces the list and any later page extends it.
     */
    private int CURRENT_PAGE = 1;
    @BindView(R.id.rv_act_list_data_show_view)
    RecyclerView rvActListDataShowView;
    @BindView(R.id.srl_act_list_refresh_and_load)
    SmartRefreshLayout srlActListRefreshAndLoad;


    private OngoingActAdapter ongoingActAdapter;
    /**
     * Null when no arguments were set; it is then sent as the "type" parameter and given to the
     * adapter unchanged.
     */
    private String type;

    @Override
    public View bindLayout(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so the layout parameters on the XML root are not applied
        // against a container.
        return layoutInflater.inflate(R.layout.fragment_about_act, null);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getString("type");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvActListDataShowView.setLayoutManager(layoutManager);
        Util.addVertical(mContext, rvActListDataShowView, R.color.transparent, 15.0F);
        // The adapter receives the same type string that getListData sends.
        ongoingActAdapter = new OngoingActAdapter(mContext, null, type);
        rvActListDataShowView.setAdapter(ongoingActAdapter);
        srlActListRefreshAndLoad.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());

    }

    @Override
    public void initData() {
        // Registration happens here and unregistration in onDestroyView, so onEvent only receives
        // events while the view and its refresh layout exist.
        EventBus.getDefault().register(OnGoingActFragment.this);
        srlActListRefreshAndLoad.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(OnGoingActFragment.this);
        super.onDestroyView();
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getListData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Reset before the request so the reply takes the replace branch.
            CURRENT_PAGE = 1;
            getListData();
        }
    }

    private void getListData() {
        BaseOkHttpClient.newBuilder().url("https://api.service.example/biz/activity/list")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .addParam("limit", 10)
                .addParam("page", CURRENT_PAGE)
                .addParam("type", type)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String res, String msg) {
                        List<OngoingActBean> dataList = JSONArray.parseArray(res, OngoingActBean.class);
                        // Example: after a refresh, page 1 fills the list and the page becomes 2;
                        // the next load-more fetches page 2, appends it, and the page becomes 3.
                        if (CURRENT_PAGE == 1) {
                            srlActListRefreshAndLoad.finishRefresh();
                            ongoingActAdapter.setData(dataList);
                        } else {
                            srlActListRefreshAndLoad.finishLoadMore();
                            ongoingActAdapter.addData(dataList);
                        }
                        // Advanced even when the reply list is empty.
                        CURRENT_PAGE++;
                    }

                    // On error or failure both spinners stop and the page does not change.
                    @Override
                    public void onError(int code, String msg) {
                        srlActListRefreshAndLoad.finishRefresh();
                        srlActListRefreshAndLoad.finishLoadMore();
                        // Unlike the order list, errors here show the server's message.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        srlActListRefreshAndLoad.finishRefresh();
                        srlActListRefreshAndLoad.finishLoadMore();
                        ToastUtils.show(mContext, R.string.network_error);
                    }
                });
    }


    /**
     * Delivered on the main thread because autoRefresh touches the refresh layout; events of any
     * other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        if (eventBean.getEventType() == EventType.ACT_REFRESH) {
            srlActListRefreshAndLoad.autoRefresh();
        }
    }
}
