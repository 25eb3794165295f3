/*
 * Finds five views of the shared list layout (the list, the refresh layout and three profit
 * values) and stores them in BusinessCenterNum1Fragment's fields, then nulls them again on unbind.
 * The target reference records whether the binding is still active.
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

public class BusinessCenterNum1Fragment_ViewBinding implements Unbinder {
  private BusinessCenterNum1Fragment target;

  /**
   * Each lookup throws, quoting the field description, if source lacks the id or the view has
   * another class.
   */
  public BusinessCenterNum1Fragment_ViewBinding(BusinessCenterNum1Fragment target, View source) {
    this.target = target;

    target.rvBusCenList = Utils.findRequiredViewAsType(source, R.id.rv_bus_cen_list, "field 'rvBusCenList'", RecyclerView.class);
    target.srlBusCenRefandload = Utils.findRequiredViewAsType(source, R.id.srl_bus_cen_refandload, "field 'srlBusCenRefandload'", SmartRefreshLayout.class);
    target.tvYesterdayMoneyInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_money_info_value, "field 'tvYesterdayMoneyInfoValue'", TextView.class);
    target.tvTodayMoneyInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_today_money_info_value, "field 'tvTodayMoneyInfoValue'", TextView.class);
    target.tvAllMoneyInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_all_money_info_value, "field 'tvAllMoneyInfoValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCenterNum1Fragment target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these view fields until a new binding fills them.
    target.rvBusCenList = null;
    target.srlBusCenRefandload = null;
    target.tvYesterdayMoneyInfoValue = null;
    target.tvTodayMoneyInfoValue = null;
    target.tvAllMoneyInfoValue = null;
  }
}
