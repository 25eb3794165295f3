/*
 * Finds seven views of the business-centre home page (back button and its container, centre and
 * right titles, header container, view pager and sliding tab strip) inside a layout root and
 * stores them in the fields of a BusinessCenterHomePage. The constructor does every lookup at once
 * and keeps the page as target. unbind later nulls the same fields and uses the target reference
 * to tell whether the binding is still active.
 */
package com.zenrovio.pay.ui.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrovio.pay.R;

public class BusinessCenterHomePage_ViewBinding implements Unbinder {
  private BusinessCenterHomePage target;

  /**
   * source must already contain every listed id. Utils.findRequiredViewAsType throws, quoting the
   * field description, when an id is missing or the view is of a different class.
   */
  public BusinessCenterHomePage_ViewBinding(BusinessCenterHomePage target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.right_title = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'right_title'", TextView.class);
    target.businessCenterHpHeadViewContainer = Utils.findRequiredViewAsType(source, R.id.business_center_hp_head_view_container, "field 'businessCenterHpHeadViewContainer'", LinearLayout.class);
    target.vpBusinessCenterHpViews = Utils.findRequiredViewAsType(source, R.id.vp_business_center_hp_views, "field 'vpBusinessCenterHpViews'", ViewPager.class);
    target.stlBusinessCenterIndicator = Utils.findRequiredViewAsType(source, R.id.stl_business_center_indicator, "field 'stlBusinessCenterIndicator'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCenterHomePage target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // page.
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.right_title = null;
    target.businessCenterHpHeadViewContainer = null;
    target.vpBusinessCenterHpViews = null;
    target.stlBusinessCenterIndicator = null;
  }
}
