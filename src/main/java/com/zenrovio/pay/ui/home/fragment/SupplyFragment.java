/*
 * Shows a store's industry, three-level category and discount, and lets the user change each one
 * through a wheel dialog. Every choice is written into the StoreInfo held by the host activity. On
 * first data load the labels come from the activity's shop detail, or from StoreInfo when there is
 * none. On each resume the fragment reloads the activity's ConfigStoreBean, the source of the
 * dialog options, and preselects the discount when only one exists. The dialog listeners read
 * configStoreBean and industryIndex, so their indexes refer to the lists held in that field.
 */
package com.zenrovio.pay.ui.home.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrovio.pay.R;
import com.zenrovio.pay.base.LazyBaseFragments;
import com.zenrovio.pay.bean.ConfigStoreBean;
import com.zenrovio.pay.bean.ShopDetailBean;
import com.zenrovio.pay.bean.StoreInfo;
import com.zenrovio.pay.ui.home.OpenStoreActivity;
import com.zenrovio.pay.utils.DialogUtils;
import com.zenrovio.pay.utils.Util;

import java.util.List;

public class SupplyFragment extends LazyBaseFragments {

    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_industry_classes)
    TextView tv_industry_classes;
    @BindView(R.id.tv_discount)
    TextView tv_discount;


    /**
     * Host activity, cast again on each load and resume; outside OpenStoreActivity the cast throws
     * ClassCastException.
     */
    private OpenStoreActivity activity;
    private ConfigStoreBean configStoreBean;
    /**
     * Row last confirmed in the industry dialog; it is handed to the category dialog and stays 0
     * until an industry is picked.
     */
    private int industryIndex;//点击选择的类目索引

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied at this point;
        // the base class keeps the result in mRootView.
        mRootView = inflater.inflate(R.layout.frag_supply, null);
        return mRootView;
    }


    @Override
    public void initData() {
        activity = ((OpenStoreActivity) getActivity());
        ShopDetailBean shopDetailBean = activity.getStoreDetailBean();
        // An existing shop's detail takes priority; otherwise the in-progress StoreInfo supplies
        // the labels.
        if (shopDetailBean != null) {
            setUI(shopDetailBean);
        } else {
            setStore(activity.getStoreInfo());
        }
    }

    @Override
    public void initView() {

    }

    private void setStore(StoreInfo storeInfo) {
        // The discount label is set even when no industry has been chosen; the industry labels are
        // left untouched in that case.
        tv_discount.setText(storeInfo.getDiscount());
        if (TextUtils.isEmpty(storeInfo.getIndustry_type_name())) {
            return;
        }
        tv_industry.setText(storeInfo.getIndustry_type_name());
        // Only the second and third category names appear, joined by one space, e.g. "Food" and
        // "Noodles" give "Food Noodles".
        tv_industry_classes.setText(storeInfo.getIndustry_second_type_name() + " " + storeInfo.getIndustry_third_type_name());

    }

    private void setUI(ShopDetailBean shopDetail) {
        // Besides filling labels, copies the detail's industry and discount ids into StoreInfo, so
        // it holds them even if the user changes nothing here.
        activity.getStoreInfo().setIndustry_type(shopDetail.getIndustry_type());
        // 设置经营行业
        tv_industry.setText(shopDetail.getIndustry_type_name());
        activity.getStoreInfo().setIndustry_first_type(shopDetail.getIndustry_big_type());
        activity.getStoreInfo().setIndustry_second_type(shopDetail.getIndustry_midd_type());
        activity.getStoreInfo().setIndustry_third_type(shopDetail.getIndustry_small_type());
        // 设置经营类目
        String classes = shopDetail.getIndustry_big_type_name() + " " + shopDetail.getIndustry_midd_type_name() + " " + shopDetail.getIndustry_small_type_name();
        tv_industry_classes.setText(classes);
        // 设置折扣
        tv_discount.setText(shopDetail.getDiscount());
        activity.getStoreInfo().setDiscount_id(shopDetail.getDiscount_id());
    }

    public void setData(ConfigStoreBean data) {

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        activity = ((OpenStoreActivity) getActivity());
        configStoreBean = activity.getConfigStoreBean();
        if (configStoreBean != null) {
            // With exactly one discount option there is nothing to choose, so it is selected
            // automatically: its id goes into StoreInfo and its value into the label.
            if (configStoreBean.getDiscount().size() == 1) {
                activity.getStoreInfo().setDiscount_id(configStoreBean.getDiscount().get(0).getId());
                tv_discount.setText(configStoreBean.getDiscount().get(0).getValue());
            }
        }
    }

    @OnClick({R.id.tv_industry, R.id.tv_industry_classes, R.id.tv_discount})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_industry:

                // Re-read on each click because the activity may still be loading the config. Null
                // means it is not ready, so a wait message is shown; an empty list means there is
                // nothing to pick, so no dialog opens.
                configStoreBean = activity.getConfigStoreBean();
                if (configStoreBean == null) {
                    toast("正在解析请稍后");
                    return;
                } else if (Util.isEmpty(configStoreBean.getIndustry())) {
                    return;
                }
                DialogUtils.showIndustryBigType(getActivity(), configStoreBean.getIndustry(), new MyOnWheelDialogClickListener());
                break;
            case R.id.tv_industry_classes:


                configStoreBean = activity.getConfigStoreBean();
                if (configStoreBean == null) {
                    toast("正在解析请稍后");
                    return;
                } else if (Util.isEmpty(configStoreBean.getIndustry_type())) {
                    return;
                }
                DialogUtils.showIndustryType(industryIndex, getActivity(), configStoreBean.getIndustry_type(), new MyOnAddressChooseListener());
                break;
            case R.id.tv_discount:
                // Unlike the other two branches, this one does not reload from the activity; it
                // relies on the copy kept by onFragmentResume or an earlier click.
                if (configStoreBean == null) {
                    toast("正在解析请稍后");
                    return;
                } else if (Util.isEmpty(configStoreBean.getDiscount())) {
                    return;
                }
                DialogUtils.showDiscount(getActivity(), configStoreBean.getDiscount(), new MyDiscountOnWheelDialogClickListener());
                break;
        }

    }


    private class MyOnWheelDialogClickListener implements DialogUtils.OnWheelDialogClickListener {

        @Override
        public void onConfirm(int currentIndex) {
            //经营类方式
            industryIndex = currentIndex;
            // Writes the chosen industry's id and name into StoreInfo; the category chosen earlier
            // is not cleared.
            tv_industry.setText(configStoreBean.getIndustry().get(currentIndex).getName());
            activity.getStoreInfo().setIndustry_type(configStoreBean.getIndustry().get(currentIndex).getId());
            activity.getStoreInfo().setIndustry_type_name(configStoreBean.getIndustry().get(currentIndex).getName());
        }
    }


    private class MyOnAddressChooseListener implements DialogUtils.OnAddressChooseListener {
        @Override
        public void onConfirm(int firstIndex, int secondIndex, int thirdIndex) {
            Log.d("----log----", firstIndex + ":" + secondIndex + ":" + thirdIndex);
            // get throws if an index is out of range.
            ConfigStoreBean.IndustryTypeBean typeBean = configStoreBean.getIndustry_type().get(firstIndex);
            if (typeBean == null) {
                return;
            }
            //分类1
            activity.getStoreInfo().setIndustry_first_type(typeBean.getId());
            // Lower levels are cleared first, so a new first-level pick never leaves the previous
            // pick's second and third ids in StoreInfo.
            activity.getStoreInfo().setIndustry_second_type(null);
            activity.getStoreInfo().setIndustry_second_type_name(null);
            activity.getStoreInfo().setIndustry_third_type(null);
            activity.getStoreInfo().setIndustry_third_type_name(null);

            List<ConfigStoreBean.IndustryTypeBean.ChildrenBeanX> secondTypes = configStoreBean.getIndustry_type().get(firstIndex).getChildren();
            // When a level has no children, saving stops there (the lower levels picked before are
            // cleared above) and the category label is left as it was.
            if (Util.isEmpty(secondTypes)) {
                return;
            }
            // Each label part starts with two spaces, e.g. second "Food" and third "Noodles"
            // produce "  Food  Noodles".
            String secondClass = "  " + secondTypes.get(secondIndex).getName();
            //分类2
            activity.getStoreInfo().setIndustry_second_type(secondTypes.get(secondIndex).getId());
            activity.getStoreInfo().setIndustry_second_type_name(secondTypes.get(secondIndex).getName());

            // Same list as secondTypes.get(secondIndex).getChildren(), reached again from the
            // root.
            List<ConfigStoreBean.IndustryTypeBean.ChildrenBeanX.ChildrenBean> thirdTypes = configStoreBean.getIndustry_type().get(firstIndex).getChildren().get(secondIndex).getChildren();
            if (Util.isEmpty(thirdTypes)) {
                return;
            }
            String classes = secondClass + "  " + thirdTypes.get(thirdIndex).getName();
            //分类3
            activity.getStoreInfo().setIndustry_third_type(thirdTypes.get(thirdIndex).getId());
            activity.getStoreInfo().setIndustry_third_type_name(thirdTypes.get(thirdIndex).getName());

            tv_industry_classes.setText(classes);
        }
    }

    private class MyDiscountOnWheelDialogClickListener implements DialogUtils.OnWheelDialogClickListener {

        @Override
        public void onConfirm(int currentIndex) {
            //折扣值
            ConfigStoreBean.DiscountBean discountBean = configStoreBean.getDiscount().get(currentIndex);
            if (discountBean == null) {
                return;
            }
            // Both id and display value are saved, whereas the single-option preselect on resume
            // stores only the id.
            activity.getStoreInfo().setDiscount_id(discountBean.getId());
            activity.getStoreInfo().setDiscount(discountBean.getValue());
            tv_discount.setText(discountBean.getValue());
        }
    }

}
