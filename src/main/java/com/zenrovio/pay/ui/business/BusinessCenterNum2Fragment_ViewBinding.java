/*
 * Finds eight views of the shared list layout (the list, the refresh layout and three caption and
 * value pairs) and stores them in BusinessCenterNum2Fragment's fields. unbind nulls them again.
 * The target reference marks whether the binding is still active, so a second unbind is rejected.
 */
package com.zenrovio.pay.ui.business;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BusinessCenterNum2Fragment_ViewBinding implements Unbinder {
  private BusinessCenterNum2Fragment target;

  /**
   * Every id must be present in source with the declared class. Otherwise
   * Utils.findRequiredViewAsType throws with the quoted field description in its message.
   */
  public BusinessCenterNum2Fragment_ViewBinding(BusinessCenterNum2Fragment target, View source) {
    this.target = target;

    target.rvBusCenList = Utils.findRequiredViewAsType(source, R.id.rv_bus_cen_list, "field 'rvBusCenList'", RecyclerView.class);
    // The caption views are bound as well, since the fragment rewrites their text with its own
    // labels.
    target.tvYesterdayMoneyInfoKey = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_money_info_key, "field 'tvYesterdayMoneyInfoKey'", TextView.class);
    target.tvYesterdayMoneyInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_money_info_value, "field 'tvYesterdayMoneyInfoValue'", TextView.class);
    target.tvTodayMoneyInfoKey = Utils.findRequiredViewAsType(source, R.id.tv_today_money_info_key, "field 'tvTodayMoneyInfoKey'", TextView.class);
    target.tvTodayMoneyInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_today_money_info_value, "field 'tvTodayMoneyInfoValue'", TextView.class);
    target.tvAllMoneyInfoKey = Utils.findRequiredViewAsType(source, R.id.tv_all_money_info_key, "field 'tvAllMoneyInfoKey'", TextView.class);
    target.tvAllMoneyInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_all_money_info_value, "field 'tvAllMoneyInfoValue'", TextView.class);
    target.srlBusCenRefandload = Utils.findRequiredViewAsType(source, R.id.srl_bus_cen_refandload, "field 'srlBusCenRefandload'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCenterNum2Fragment target = this.target;
    // target becomes null after the first unbind, so a repeated call throws here instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the fragment must not use these view fields until a new binding fills them
    // again.
    target.rvBusCenList = null;
    target.tvYesterdayMoneyInfoKey = null;
    target.tvYesterdayMoneyInfoValue = null;
    target.tvTodayMoneyInfoKey = null;
    target.tvTodayMoneyInfoValue = null;
    target.tvAllMoneyInfoKey = null;
    target.tvAllMoneyInfoValue = null;
    target.srlBusCenRefandload = null;
  }
}
