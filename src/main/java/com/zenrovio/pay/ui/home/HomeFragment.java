/*
 * Home tab: shows a total-money figure, a notice marquee and a paged list of merchants with
 * pull-to-refresh and load-more. Each resume and each pull refresh calls init, which reloads the
 * total and the notices and restarts the list at page 1. Load-more advances page and appends the
 * next page. getShopList numbers its requests through listRequest so only the newest reply changes
 * the list, and its failure paths roll page back. Tapping a merchant either loads its detail for
 * OpenStoreActivity or opens ShopDetailActivity, depending on its status.
 */
package com.zenrovio.pay.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zenrovio.commoncore.utils.JSONUtils;
import com.zenrovio.commoncore.utils.ScreenUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.AFinalRecyclerViewAdapter;
import com.zenrovio.pay.adapter.HomeListAdapter;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.ConfigInfoBean;
import com.zenrovio.pay.bean.PubAdBean;
import com.zenrovio.pay.bean.ShopDetailBean;
import com.zenrovio.pay.bean.ShopItemBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.ui.home.apprentice.ApprenticeListActivity;
import com.zenrovio.pay.ui.home.shop.ShopDetailActivity;
import com.zenrovio.pay.ui.home.shop.ShopListActivity;
import com.zenrovio.pay.utils.LinearItemDecoration;
import com.zenrovio.pay.utils.MarqueeView;
import com.zenrovio.pay.utils.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends LazyBaseFragments {
    private static final String TAG = "HomeFragment";

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_seller_open)
    TextView tv_seller_open;
    @BindView(R.id.tv_store_list)
    TextView tv_store_list;
    @BindView(R.id.tv_student)
    TextView tv_student;
    @BindView(R.id.mv)
    MarqueeView mv;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    private HomeListAdapter myAdapter;
    /**
     * Starts at 5, but init resets it to 1 before fetching, so a list loaded through resume or
     * refresh begins on page 1.
     */
    private int page = 5;
    /**
     * Page size sent as the limit parameter on every list request.
     */
    private int limit = 10;
    /**
     * Holds every page loaded since the last init. The whole list is passed to the adapter after
     * each reply, not just the new page.
     */
    private List<ShopItemBean> dataList = new ArrayList<>();
    /* 最近一次列表请求的序号 */
    private int listRequest;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent; the base class attaches the returned view.
        mRootView = inflater.inflate(R.layout.frag_home, null);
        return mRootView;
    }

    @Override
    public void initView() {
        center_title.setText("首页");
        rl_back.setVisibility(View.GONE);
        initAdapter();
    }

    private void initAdapter() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        // A transparent primary color leaves the refresh header without a background fill of its
        // own.
        classicsHeader.setPrimaryColor(getResources().getColor(R.color.transparent));
        srl_layout.setRefreshHeader(classicsHeader);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myAdapter = new HomeListAdapter(getActivity());
        recyclerView.setAdapter(myAdapter);
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(LinearLayoutManager.VERTICAL);
        linearItemDecoration.dividerColor(getResources().getColor(R.color.transparent));
        // Spaces items 15dp apart with an invisible divider, converted to pixels for this screen.
        linearItemDecoration.dividerHeight(ScreenUtils.dip2px(getActivity(), 15.0F));
        recyclerView.addItemDecoration(linearItemDecoration);
        myAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                ShopItemBean shopItemBean = (ShopItemBean) o;
                // Merchants with status 0 or 3 go through getStoreDetail, whose reply opens
                // OpenStoreActivity with the full detail bean. Every other status opens
                // ShopDetailActivity with only the id.
                if (shopItemBean.getStatus() == 0 || shopItemBean.getStatus() == 3) {
                    getStoreDetail(shopItemBean.getId());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("biz_id", shopItemBean.getId());
                    MyApplication.openActivity(mContext, ShopDetailActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, Object o) {

            }
        });
    }

    @Override
    public void initData() {
        //刷新列表页
        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                init();
            }
        });
        srl_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. The onError and onFailure paths
                // of getShopList undo this if the load fails.
                page = page + 1;
                getShopList();
            }
        });
    }

    /**
     * The order matters: page is reset and the list is emptied and redrawn before getShopList. The
     * new reply then appends to an empty list, and the counter bump inside getShopList discards
     * any older list reply still in flight.
     */
    private void init() {
        initHome();
        initPubAd();
        page = 1;
        dataList.clear();
        myAdapter.notifyDataSetChanged();
        getShopList();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Runs on every resume, so returning from a detail screen reloads the total, the notices
        // and page 1 of the list.
        init();
    }

    private void initHome() {
        BaseOkHttpClient.newBuilder().url("https://api.paydemo.example/user/index/main")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post().build().enqueue(mContext, new MainBaseCallBack());
    }

    private void initConfig() {
        BaseOkHttpClient.newBuilder().url("https://api.paydemo.example/base/config/index")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post().build().enqueue(mContext, new ConfigBaseCallBack());
    }

    private void initPubAd() {
        BaseOkHttpClient.newBuilder().url("https://api.paydemo.example/agent/notice/index")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post().build().enqueue(mContext, new PubAdBaseCallBack());
    }

    private void getShopList() {
        // Pre-increment gives each request a unique number. For example, if load-more sends
        // request 2 and a refresh then sends 3, the late reply to 2 fails the check against 3 and
        // is discarded.
        final int request = ++listRequest;
        BaseOkHttpClient.newBuilder().url("https://api.paydemo.example/agent/biz/index").addParam("limit", limit).addParam("page", page).addParam("token", MyApplication.mPreferenceProvider.getToken())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String string, String message) {
                // The reply of a request overtaken by a later one (a refresh or resume meanwhile)
                // is dropped, so it is not appended too.
                if (request != listRequest) return;
                List<ShopItemBean> shopItemBeans = JSONArray.parseArray(string, ShopItemBean.class);
                srl_layout.finishRefresh();
                srl_layout.finishLoadMore();

                // An empty reply on page 1 shows the adapter's empty view. On a later page it
                // marks the footer as having no more data, so the last page is not requested
                // again.
                if (Util.noEmpty(shopItemBeans)) {
                    dataList.addAll(shopItemBeans);
                } else {
                    if (page == 1) {
                        myAdapter.showEmptyView(true);
                    } else {
                        srl_layout.setNoMoreData(true);
                    }
                }
                // Runs on both branches, so the adapter is always handed the full accumulated
                // list.
                myAdapter.refreshList(dataList);
            }

            // On server error the spinners stop and a page advanced by onLoadMore steps back, so
            // the next load more asks for it again.
            @Override
            public void onError(int responseCode, String message) {
                srl_layout.finishRefresh();
                srl_layout.finishLoadMore();
                // The guard keeps page from dropping below 1 when a refresh fails. For example, a
                // failed load of page 4 sets page to 3, so the next load-more asks for 4 again.
                if (page > 1) page = page - 1;
            }

            // Network failures stop the spinners, step the page back and are shown as a toast.
            @Override
            public void onFailure(Call call, IOException e) {
                srl_layout.finishRefresh();
                srl_layout.finishLoadMore();
                if (page > 1) page = page - 1;
                ToastUtils.show(mContext, R.string.network_error);
            }
        });
    }

    /**
     * The binding passes the tapped view in, so one method serves all four buttons by switching on
     * the id.
     */
    @OnClick({R.id.tv_seller_open, R.id.tv_store_list, R.id.tv_student, R.id.tv_get_more_shop})
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seller_open:
                MyApplication.openActivity(mContext, OpenStoreActivity.class);
                break;
            case R.id.tv_student:
                MyApplication.openActivity(mContext, ApprenticeListActivity.class);
                break;
            // The "more shops" link falls through to the store-list case, so both open
            // ShopListActivity.
            case R.id.tv_get_more_shop://进入全部商户页面
            case R.id.tv_store_list:
                MyApplication.openActivity(mContext, ShopListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Only biz_id is posted here. The reply is handled by StringDetailBaseCallBack, which
     * navigates on success.
     */
    private void getStoreDetail(String biz_id) {
        BaseOkHttpClient.newBuilder().url("https://api.paydemo.example/agent/biz/detail").addParam("biz_id", biz_id)
                .post().build().enqueue(mContext, new StringDetailBaseCallBack());
    }

    private class StringDetailBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String string, String message) {
            // The full detail bean is handed to OpenStoreActivity as a Serializable extra, along
            // with its own biz_id.
            ShopDetailBean shopDetailBean = JSON.parseObject(string, ShopDetailBean.class);
            Bundle bundle = new Bundle();
            bundle.putString("biz_id", shopDetailBean.getBiz_id());
            bundle.putSerializable("bean", shopDetailBean);
            MyApplication.openActivity(mContext, OpenStoreActivity.class, bundle);
        }

        /**
         * Server errors and network failures for the detail request do nothing, so the tap simply
         * has no visible effect.
         */
        @Override
        public void onError(int responseCode, String message) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    /**
     * Puts the total_money value into the header text. A reply without that key throws a
     * JSONException, which is caught, and the old text stays.
     */
    private class MainBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String string, String message) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                String total_money = jsonObject.getString("total_money");
                tv_all_money.setText(total_money);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int responseCode, String message) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    private class ConfigBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String result, String message) {
            ConfigInfoBean configInfoBean = JSONUtils.jsonString2Bean(result, ConfigInfoBean.class);
            // A reply that cannot be parsed into the bean leaves all stored preferences unchanged.
            if (configInfoBean == null) {
                return;
            }
            MyApplication.mPreferenceProvider.setPayCodeBefore(configInfoBean.getPay_code_re());
            // The stored URLs are the returned values with "https:" in front, which forms a full
            // URL when the value begins with //.
            MyApplication.mPreferenceProvider.setRegPro("https:" + configInfoBean.getNotice_url());
            MyApplication.mPreferenceProvider.setPrivacyPro("https:" + configInfoBean.getPrivacy_url());
        }

        @Override
        public void onError(int responseCode, String message) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    private class PubAdBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String string, String message) {
            // Only each notice's title is passed on, in the order the server returned them. The
            // marquee is restarted with that list on every init.
            List<PubAdBean> beans = JSONUtils.jsonString2Beans(string, PubAdBean.class);
            ArrayList<String> strings = new ArrayList<>();
            for (PubAdBean item : beans) {
                strings.add(item.getTitle());
            }
            mv.startWithList(strings);
        }

        @Override
        public void onError(int responseCode, String message) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }
}
