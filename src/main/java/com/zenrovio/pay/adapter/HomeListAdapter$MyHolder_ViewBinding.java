/*
 * Connects the six TextView fields of HomeListAdapter.MyHolder to the views with matching ids in a
 * row, and clears them again in unbind. The constructor does all the lookups, and unbind may run
 * only once. After unbind the holder's fields are null, so its setters would throw a
 * NullPointerException if called again.
 */
package com.zenrovio.pay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class HomeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.MyHolder target;

  /**
   * Each lookup throws if the id is missing from source or is not a TextView. The quoted field
   * name appears in that error message.
   */
  @UiThread
  public HomeListAdapter$MyHolder_ViewBinding(HomeListAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvHomeShopName = Utils.findRequiredViewAsType(source, R.id.tv_home_shop_name, "field 'tvHomeShopName'", TextView.class);
    target.tvHomeShopShStatus = Utils.findRequiredViewAsType(source, R.id.tv_home_shop_sh_status, "field 'tvHomeShopShStatus'", TextView.class);
    target.tvHomeShopPersonName = Utils.findRequiredViewAsType(source, R.id.tv_home_shop_person_name, "field 'tvHomeShopPersonName'", TextView.class);
    target.tvHomeShopPersonTel = Utils.findRequiredViewAsType(source, R.id.tv_home_shop_person_tel, "field 'tvHomeShopPersonTel'", TextView.class);
    target.tvHomeShopShTime = Utils.findRequiredViewAsType(source, R.id.tv_home_shop_sh_time, "field 'tvHomeShopShTime'", TextView.class);
    target.tvHomeShReason = Utils.findRequiredViewAsType(source, R.id.tv_home_sh_reason, "field 'tvHomeShReason'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeListAdapter.MyHolder target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so this binding no longer holds on to the
    // holder.
    this.target = null;

    target.tvHomeShopName = null;
    target.tvHomeShopShStatus = null;
    target.tvHomeShopPersonName = null;
    target.tvHomeShopPersonTel = null;
    target.tvHomeShopShTime = null;
    target.tvHomeShReason = null;
  }
}
