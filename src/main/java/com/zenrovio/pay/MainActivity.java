/*
 * Hosts up to three tab pages (home, business centre, mine) in a NoScrollViewPager, and the server
 * decides which tabs appear. initData registers for EventBus and RxBus, creates the three
 * fragments, then calls initUIConfig, which POSTs the stored token. MainVisibleBaseCallBack parses
 * three flags from the reply and passes them to initUi, which shows or hides each radio button and
 * appends enabled fragments to lazyBaseFragments, the list the pager adapter reads. Radio clicks
 * and RxBus strings turn a fragment into a pager index with indexOf on that shared list, and a
 * money EventBus event repeats the fetch.
 */
package com.zenrovio.pay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovio.commoncore.utils.LogUtils;
import com.zenrovio.commoncore.utils.RxBus;
import com.zenrovio.commoncore.utils.StatusBarUtils;
import com.zenrovio.commoncore.utils.ToastUtils;
import com.zenrovio.pay.adapter.MainViewPagerAdapter;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.EventBean;
import com.zenrovio.pay.bean.EventType;
import com.zenrovio.pay.http.BaseCallBack;
import com.zenrovio.pay.http.BaseOkHttpClient;
import com.zenrovio.pay.ui.business.BusinessCenterHomePage;
import com.zenrovio.pay.ui.home.HomeFragment;
import com.zenrovio.pay.ui.mine.fragment.MineFragment;
import com.zenrovio.pay.widget.NoScrollViewPager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    @BindView(R.id.rb_main_home)
    RadioButton rbMainHome;
    @BindView(R.id.rb_seller_center)
    RadioButton rb_seller_center;
    @BindView(R.id.rb_main_mine)
    RadioButton rbMainMine;
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.status_bar_view)
    View statusBarView;

    /**
     * Obtained in initData and handed to the pager adapter when initUi first creates it.
     */
    private FragmentManager mFragmentManager;
    /**
     * Cached by initUi so the home tab click can restore the status bar spacer; it stays 0 until
     * the first successful reply.
     */
    private int mStatusBarHeight;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    private long mPressedTime = 0;
    //再按一次退出

    //三个页面

    private HomeFragment homeFragment;

    private MineFragment mineFragment;
    private BusinessCenterHomePage discountFragment;

    /**
     * Shared with MainViewPagerAdapter and ordered by when each page was first enabled, so a
     * page's pager index is its position here. Example: if the first reply enables only mine, mine
     * is index 0; a later reply enabling home appends it at index 1. Pages are only ever added,
     * never removed.
     */
    private ArrayList<LazyBaseFragments> lazyBaseFragments = new ArrayList<>();
    /**
     * Set in StringObserver.onSubscribe and disposed in onDestroy.
     */
    private Disposable rxBusDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

        mFragmentManager = getSupportFragmentManager();
        // Runtime permission prompts exist from API 23; 0x7B is the request code that
        // onRequestPermissionsResult checks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SYSTEM_ALERT_WINDOW

            }, 0x7B);
        }

        // Registered while this screen lives, so onGetMoneyData receives the events.
        EventBus.getDefault().register(this);
        // Any String posted on RxBus while this screen lives can switch the pager from another
        // screen. See StringObserver.
        RxBus.getInstance().toObservable(String.class, RxBus.getInstance()).subscribe(new StringObserver());
        // Created before initUIConfig runs because initUi skips any null fragment, so a page
        // created later would never be added.
        homeFragment = new HomeFragment();  //首页
        discountFragment = new BusinessCenterHomePage();
        mineFragment = new MineFragment(); //我的


        checkVersionUpdate();

        initUIConfig();
        // Android SDK使用AppKey初始化Bugly。
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        Beta.checkUpgrade(false,false);

    }


    /**
     * Delivered on the main thread, which the view changes in initUi need; only MOENY_EVENT_1
     * triggers a refetch, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMoneyData(EventBean eventBean) {
        if (eventBean.getEventType() == EventType.MOENY_EVENT_1) {
            initUIConfig();
        }
    }

    /**
     * 数据请求首页版本
     */
    private void initUIConfig() {

        // The reply arrives in MainVisibleBaseCallBack, which calls initUi on success.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        BaseOkHttpClient httpClient = builder.url("https://api.pay.example/agent/login/roles").addParam("token", MyApplication.mPreferenceProvider.getToken()).post().build();
        httpClient.enqueue(mContext, new MainVisibleBaseCallBack());

    }

    /**
     * 首页ui版本
     *
     * @param index_menu_open
     * @param biz_menu_open
     * @param info_menu_open
     */
    private void initUi(int index_menu_open, int biz_menu_open, int info_menu_open) {
        // Only the value 1 shows a button; 0 or any other value hides it.
        rbMainHome.setVisibility(index_menu_open == 1 ? View.VISIBLE : View.GONE);
        rb_seller_center.setVisibility(biz_menu_open == 1 ? View.VISIBLE : View.GONE);
        rbMainMine.setVisibility(info_menu_open == 1 ? View.VISIBLE : View.GONE);
        //记录infomenu的值
        MyApplication.mPreferenceProvider.setInfoMenu(info_menu_open);
        // The contains check keeps repeated fetches from adding a page twice; once added, a page
        // stays even if a later reply turns its flag off, and only its button is hidden.
        if (homeFragment != null && !lazyBaseFragments.contains(homeFragment)) {
            if (index_menu_open == 1) {
                lazyBaseFragments.add(homeFragment);
            }
        }
        if (discountFragment != null && !lazyBaseFragments.contains(discountFragment)) {
            if (biz_menu_open == 1) {
                lazyBaseFragments.add(discountFragment);
            }
        }
        if (mineFragment != null && !lazyBaseFragments.contains(mineFragment)) {
            if (info_menu_open == 1) {
                lazyBaseFragments.add(mineFragment);
            }
        }


        // The adapter holds the list itself, so a refetch only tells it the list may have grown;
        // a new adapter would send the pager back to page 0.
        if (vpMain.getAdapter() == null) {
            vpMain.setAdapter(new MainViewPagerAdapter(mFragmentManager, lazyBaseFragments));
        } else {
            vpMain.getAdapter().notifyDataSetChanged();
        }


        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        statusBarView.getLayoutParams().height = mStatusBarHeight;


    }


    @Override
    public int getStatusBarColor() {
        return R.color.transparent;
    }

    @OnClick({R.id.rb_main_home, R.id.rb_main_mine, R.id.rb_seller_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_main_home:
                vpMain.setCurrentItem(lazyBaseFragments.indexOf(homeFragment));
                // Home keeps the spacer at the cached status bar height; mine and business
                // collapse it to 0.
                statusBarView.getLayoutParams().height = mStatusBarHeight;
                break;
            case R.id.rb_main_mine:
                vpMain.setCurrentItem(lazyBaseFragments.indexOf(mineFragment));
                statusBarView.getLayoutParams().height = 0;
                break;
            case R.id.rb_seller_center:
                vpMain.setCurrentItem(lazyBaseFragments.indexOf(discountFragment));
                statusBarView.getLayoutParams().height = 0;
                break;
            default:
                break;
        }
        // Changing LayoutParams.height in place does not relayout the view by itself, so the
        // spacer is re-measured here.
        statusBarView.requestLayout();
    }


    @Override
    public void onBackPressed() {
        // Worked example: the hint is shown at t=10000 ms; a press at 11500 is 1500 ms later, not
        // over 2000, so the app closes; a press at 12500 instead shows the hint again and restarts
        // the window.
        long mNowTime = System.currentTimeMillis();
        if (mNowTime - mPressedTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = mNowTime;
        } else {
            // finish closes this activity, and System.exit then ends the whole process.
            this.finish();
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping both bus subscriptions stops events from reaching this destroyed activity and
        // its views.
        EventBus.getDefault().unregister(this);
        rxBusDisposable.dispose();
    }

    private void checkVersionUpdate() {


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for this activity are forwarded only to MineFragment.
        super.onActivityResult(requestCode, resultCode, data);
        if (mineFragment != null) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.e(TAG, Arrays.toString(grantResults) + "*******" + grantResults.length);

        // Only the request made in initData is handled; permissions and grantResults are parallel
        // arrays, and a granted ACCESS_FINE_LOCATION entry posts the integer 0x7B on RxBus for
        // other subscribers.
        if (requestCode == 0x7B) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) &&
                        grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    RxBus.getInstance().post(0x7B);

                }
            }
        }
    }


    /**
     * Receives Strings posted on RxBus while subscribed; errors and completion are ignored.
     */
    private class StringObserver implements Observer<String> {

        @Override
        public void onSubscribe(Disposable d) {
            // Stored so onDestroy can end the subscription.
            rxBusDisposable = d;
        }

        @Override
        public void onNext(String value) {
            // Any string not listed here leaves the current page unchanged.
            switch (value) {
                case "yhksp10000":
                case "yhksp10004":
                case "yhksp10001":
                case "yhksp10002":
                case "yhksp10003":
                case "jump_discount_fragment":
                    // The business page wherever it stands in lazyBaseFragments.
                    vpMain.setCurrentItem(lazyBaseFragments.indexOf(discountFragment));
                    break;
            }

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }


    //首页最新版本ui情况
    private class MainVisibleBaseCallBack extends BaseCallBack<String> {

        /**
         * Expects a JSON object with integer fields index_menu_open, biz_menu_open and
         * info_menu_open; if any is missing or not a number, getInt throws, the error is only
         * printed, and the tabs stay as they were.
         */
        @Override
        public void onSuccess(String response, String msg) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int index_menu_open = jsonObject.getInt("index_menu_open");
                int biz_menu_open = jsonObject.getInt("biz_menu_open");
                int info_menu_open = jsonObject.getInt("info_menu_open");
                initUi(index_menu_open, biz_menu_open, info_menu_open);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

        /**
         * Shows msg as passed to onError; state is not used.
         */
        @Override
        public void onError(int state, String msg) {

            ToastUtils.show(mContext, msg);
        }

        /**
         * A transport failure, such as no connection, shows the generic network error text.
         */
        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(mContext, R.string.network_error);
        }
    }

}
