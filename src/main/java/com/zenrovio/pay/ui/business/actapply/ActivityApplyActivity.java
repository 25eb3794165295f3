/*
 * Builds a two-tab screen of activity lists. initView creates two OnGoingActFragment instances
 * that differ only in their "type" argument. The tab titled "进行中活动" gets "5" and the tab titled
 * "活动列表" gets "0". It hands the fragments and titles to a MainViewPagerAdapter and ties the
 * SlidingTabLayout to the pager.
 */
package com.zenrovio.pay.ui.business.actapply;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrovio.pay.R;
import com.zenrovio.pay.adapter.MainViewPagerAdapter;
import com.zenrovio.pay.base.BaseActivity;
import com.zenrovio.pay.base.LazyBaseFragments;

import java.util.ArrayList;

public class ActivityApplyActivity extends BaseActivity {

    @BindView(R.id.stl_act_apply_indicator)
    SlidingTabLayout stlActApplyIndicator;
    @BindView(R.id.vp_act_apply_act_about)
    ViewPager vpActApplyActAbout;


    @Override
    public String getActTitle() {
        return "活动申请";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initView() {
        ArrayList<LazyBaseFragments> fragments = new ArrayList<>();
        ArrayList<String> tabList = new ArrayList<>();

        OnGoingActFragment ongoingFrag = new OnGoingActFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "5");
        ongoingFrag.setArguments(bundle1);


        OnGoingActFragment noGoingFrag = new OnGoingActFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "0");
        noGoingFrag.setArguments(bundle2);


        // Fragments and titles are added in the same order, so each title sits at its fragment's
        // position.
        fragments.add(ongoingFrag);
        tabList.add("进行中活动");
        fragments.add(noGoingFrag);
        tabList.add("活动列表");

        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(),
                fragments);
        adapter.setPageTileList(tabList);
        vpActApplyActAbout.setAdapter(adapter);
        // setViewPager is called after setAdapter because the tab strip builds its tabs from the
        // adapter the pager already holds.
        stlActApplyIndicator.setViewPager(vpActApplyActAbout);
    }

    @Override
    protected void initData() {

    }
}
