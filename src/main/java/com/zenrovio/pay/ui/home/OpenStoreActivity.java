/*
 * Runs a five-step merchant onboarding form. The step strip in rv_pro and the fragment shown in
 * fl_frag both follow the shared index, which the up and next buttons move. The StoreInfo draft is
 * loaded from preferences in initData and exposed to the step fragments through getters and
 * setters. It is written back as JSON each time next is pressed, unless a ShopDetailBean came in
 * with the intent. A config request fills the supplement step and the draft's help URL, and the
 * OCR token callback sets the flag that checkTokenStatus reports.
 */
package com.zenrovio.pay.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.google.gson.Gson;
import com.zenrovio.commoncore.utils.JSONUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.MyApplication;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.AFinalRecyclerViewAdapter;
import com.zenrovio.pay.adapter.SellerProAdapter;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.bean.ConfigStoreBean;
import com.zenrovio.pay.bean.ShopDetailBean;
import com.zenrovio.pay.bean.StoreInfo;
import com.zenrovio.pay.bean.StoreProBean;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.ui.home.activity.ElecSignActivity;
import com.zenrovio.pay.ui.home.fragment.BusiLicenseFragment;
import com.zenrovio.pay.ui.home.fragment.IDCardFragment;
import com.zenrovio.pay.ui.home.fragment.PhotoFragment;
import com.zenrovio.pay.ui.home.fragment.SettleCardFragment;
import com.zenrovio.pay.ui.home.fragment.SupplyFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OpenStoreActivity extends BaseActivity {

    /**
     * Each step fragment is created lazily on its first visit and then kept, so it stays null
     * until shown; hideFragments, onActivityResult and onRequestPermissionsResult rely on these
     * null checks.
     */
    private BusiLicenseFragment busiLicenseFragment;
    private IDCardFragment idCardFrag;
    private SettleCardFragment settleCardFrag;
    private SupplyFragment supplyFrag;
    private PhotoFragment photoFrag;
    // 控制控件状态的集合
    private List<StoreProBean> dataList = new ArrayList<>();
    // 状态控制的下标
    private int index = 0;
    // 当前进来的是否是给修改的暂存入
    private ShopDetailBean storeDetailBean;
    /**
     * Assigned in initData before the first changeFragment call, which needs it.
     */
    private FragmentManager fManager;
    @BindView(R.id.rv_pro)
    RecyclerView rv_pro;
    @BindView(R.id.fl_frag)
    FrameLayout fl_frag;
    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private SellerProAdapter myAdapter;
    /**
     * Null until the config request succeeds; the supplement step receives it only after it has
     * arrived.
     */
    private ConfigStoreBean configStoreBean;

    public ShopDetailBean getStoreDetailBean() {
        return storeDetailBean;
    }

    /**
     * 由当前页来做处理,这里可以统一加载进来的数据
     **/
    private StoreInfo storeInfo;

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public ConfigStoreBean getConfigStoreBean() {
        return configStoreBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_open;
    }

    @Override
    protected void initData() {
        // This extra replaces any biz_id the stored draft carried, and it is null if the extra is
        // absent.
        String biz_id = getIntent().getStringExtra("biz_id");
        storeDetailBean = (ShopDetailBean) getIntent().getSerializableExtra("bean");
        // When parsing gives no object, a fresh StoreInfo is used, so storeInfo is non-null from
        // here on.
        storeInfo = new Gson().fromJson(MyApplication.mPreferenceProvider.getStoreInfo(), StoreInfo.class);
        if (storeInfo == null) {
            storeInfo = new StoreInfo();
        }
        storeInfo.setBiz_id(biz_id);
        fManager = getSupportFragmentManager();
        // Index is still 0 here, so the business licence step is added first.
        changeFragment();
        // 初始化配置信息
        initConfig();
        // 初始化ORC
        initOrc();
    }

    private void initOrc() {
        // Returns before the token arrives; AccessTokenOnResultListener later sets initSucc or
        // shows the error code.
        OCR.getInstance(this).initAccessToken(new AccessTokenOnResultListener(), this);
    }

    private void initConfig() {
        // POSTs the token and ver=1; MyBaseCallBack parses the reply into configStoreBean.
        BaseOkHttpClient.newBuilder()
                .url("https://api.shop.example/collect/config/index")
                .addParam("token", MyApplication.mPreferenceProvider.getToken())
                .addParam("ver", 1)
                .post()
                .build()
                .enqueue(mContext, new MyBaseCallBack());
    }

    @Override
    protected void initAdapter() {
        rv_pro.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_pro.setAdapter(myAdapter = new SellerProAdapter(mContext));
        // The order of these five beans must match changeFragment's cases 0 to 4. Only the first
        // starts with selector 1; later steps get it as next reaches them.
        StoreProBean bean = new StoreProBean();
        bean.setName("营业执照");
        bean.setSelector(1);
        dataList.add(bean);
        StoreProBean bean1 = new StoreProBean();
        bean1.setName("身份证");
        bean1.setSelector(0);
        dataList.add(bean1);
        StoreProBean bean2 = new StoreProBean();
        bean2.setName("结算卡");
        bean2.setSelector(0);
        dataList.add(bean2);
        StoreProBean bean3 = new StoreProBean();
        bean3.setName("补充");
        bean3.setSelector(0);
        dataList.add(bean3);
        StoreProBean bean4 = new StoreProBean();
        bean4.setName("照片");
        bean4.setSelector(0);
        dataList.add(bean4);
        myAdapter.refreshList(dataList);
    }

    @Override
    public String getActTitle() {
        return "商户进件";
    }

    @OnClick({R.id.tv_up, R.id.tv_next})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_up:
                if (index > 0) {
                    dataList.get(index).setSelector(0);
                    myAdapter.notifyDataSetChanged();
                    index--;
                }
                break;
            case R.id.tv_next:
                if (index < dataList.size() - 1) {
                    saveAndAdvance();
                } else {
                    save(storeInfo);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", storeInfo);
                    MyApplication.openActivity(mContext, ElecSignActivity.class, bundle);
                }
                dataList.get(index).setSelector(1);
                myAdapter.notifyDataSetChanged();
                break;
        }
        // Runs for either button even when index did not change, which re-shows the same fragment.
        changeFragment();
    }

    private void save(StoreInfo stoInfo) {
        // Editing an existing shop never overwrites the stored draft.
        if (storeDetailBean != null) {
            return;
        }
        String infoStr = new Gson().toJson(stoInfo);
        MyApplication.mPreferenceProvider.setStoreInfo(infoStr);
    }

    private void saveAndAdvance() {
        save(storeInfo);
        // Saving comes before the increment, so the draft is stored as it was on the step being
        // left.
        index++;
    }

    /**
     * 切换Fragment
     **/
    private void changeFragment() {
        FragmentTransaction transaction = fManager.beginTransaction();
        // Hiding every created fragment first leaves only the one chosen below visible.
        hideFragments(transaction);
        switch (index) {
            case 0:
                tv_up.setVisibility(View.GONE);
                tv_next.setVisibility(View.VISIBLE);
                // A later visit shows the kept instance instead of adding a new one, so the input
                // already typed in that step stays.
                if (busiLicenseFragment == null) {
                    busiLicenseFragment = new BusiLicenseFragment();
                    transaction.add(R.id.fl_frag, busiLicenseFragment);
                } else {
                    transaction.show(busiLicenseFragment);
                }
                break;
            case 1:
                tv_up.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.VISIBLE);
                if (idCardFrag == null) {
                    idCardFrag = new IDCardFragment();
                    transaction.add(R.id.fl_frag, idCardFrag);
                } else {
                    transaction.show(idCardFrag);
                }
                break;
            case 2:
                tv_up.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.VISIBLE);
                if (settleCardFrag == null) {
                    settleCardFrag = new SettleCardFragment();
                    transaction.add(R.id.fl_frag, settleCardFrag);
                } else {
                    transaction.show(settleCardFrag);
                }
                break;
            case 3:
                tv_up.setVisibility(View.VISIBLE);
                tv_next.setVisibility(View.VISIBLE);
                if (supplyFrag == null) {
                    supplyFrag = new SupplyFragment();
                    transaction.add(R.id.fl_frag, supplyFrag);
                } else {
                    transaction.show(supplyFrag);
                }
                // Called on every visit to step 3, so config that arrives after the first visit is
                // passed in on the next one.
                if (configStoreBean != null) {
                    supplyFrag.setData(configStoreBean);
                }
                break;
            case 4:
                tv_up.setVisibility(View.GONE);
                tv_next.setVisibility(View.VISIBLE);
                tv_next.setText("下一步");
                if (photoFrag == null) {
                    photoFrag = new PhotoFragment();
                    transaction.add(R.id.fl_frag, photoFrag);
                } else {
                    transaction.show(photoFrag);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {// 隐藏
        if (busiLicenseFragment != null) {
            transaction.hide(busiLicenseFragment);
        }
        if (idCardFrag != null) {
            transaction.hide(idCardFrag);
        }
        if (settleCardFrag != null) {
            transaction.hide(settleCardFrag);
        }
        if (supplyFrag != null) {
            transaction.hide(supplyFrag);
        }
        if (photoFrag != null) {
            transaction.hide(photoFrag);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (busiLicenseFragment != null) {
            busiLicenseFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (idCardFrag != null) {
            idCardFrag.onActivityResult(requestCode, resultCode, data);
        }
        if (settleCardFrag != null) {
            settleCardFrag.onActivityResult(requestCode, resultCode, data);
        }
        if (supplyFrag != null) {
            supplyFrag.onActivityResult(requestCode, resultCode, data);
        }
        if (photoFrag != null) {
            photoFrag.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Volatile so a write made from the OCR callback is seen when checkTokenStatus reads it.
     */
    private volatile boolean initSucc = false;

    private class AccessTokenOnResultListener implements OnResultListener<AccessToken> {

        @Override
        public void onResult(AccessToken result) {
            initSucc = true;
        }

        @Override
        public void onError(OCRError error) {
            // Only the numeric error code is shown; initSucc stays false.
            ToastUtils.show(mContext, error.getErrorCode() + "");
        }
    }

    /**
     * Fragments can call this before running OCR; it shows a long toast while the token is missing
     * and returns the flag either way.
     */
    public boolean checkTokenStatus() {
        if (!initSucc) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return initSucc;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the business licence fragment receives permission results.
        if (busiLicenseFragment != null) {
            busiLicenseFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * recyclerView点击事件
     */
    private class StoreProBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<StoreProBean> {

        @Override
        public void onItemClick(View itemView, int position, StoreProBean bean) {
            // Toggles the selector of the clicked position between 0 and 1 only; other steps and
            // index are unchanged.
            for (int i = 0; i < dataList.size(); i++) {
                if (position == i) {
                    if (dataList.get(position).getSelector() == 1) {
                        dataList.get(position).setSelector(0);
                    } else {
                        dataList.get(position).setSelector(1);
                    }
                }
            }
            myAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemLongClick(View itemView, int position, StoreProBean bean) {

        }

    }

    private class MyBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String result, String message) {
            // Stored even when storeInfo is null, so changeFragment can still pass it to the
            // supplement step.
            configStoreBean = JSONUtils.jsonString2Bean(result, ConfigStoreBean.class);
            if (storeInfo == null) {
                return;
            }
            // The help URL enters the draft now but reaches preferences only on the next save.
            storeInfo.setReg_help_url(configStoreBean.getReg_help_url());
        }

        @Override
        public void onError(int code, String message) {
            ToastUtils.show(mContext, message);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Uses the shared network error string rather than the exception text.
            ToastUtils.show(mContext, R.string.network_error);
        }
    }

}
