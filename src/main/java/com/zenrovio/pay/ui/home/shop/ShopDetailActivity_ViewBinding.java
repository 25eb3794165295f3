/*
 * Butter Knife binding for ShopDetailActivity. The constructor looks up each annotated view in the
 * source view, casts it to its declared type and writes it into the activity's field. It also
 * attaches debounced click listeners that forward to onViewClicked for the contact phone, the yun
 * view and the pay-code view. It keeps references to those three clickable views so unbind can
 * detach their listeners. unbind clears the activity's fields and these references, and works only
 * once per binding.
 */
package com.zenrovio.pay.ui.home.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which uses it as the "already unbound" flag.
   */
  private ShopDetailActivity target;

  private View tvShopDetailsPersonTelView;

  private View tvShopYunView;

  private View tvShopPayCodeView;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; a required view
    // that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivShopDetailsTag = Utils.findRequiredViewAsType(source, R.id.iv_shop_details_tag, "field 'ivShopDetailsTag'", ImageView.class);
    target.tvShopDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_name, "field 'tvShopDetailsName'", TextView.class);
    target.tvShopDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_state, "field 'tvShopDetailsState'", TextView.class);
    target.tvShopDetailsAddr = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_addr, "field 'tvShopDetailsAddr'", TextView.class);
    target.tvShopDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_time, "field 'tvShopDetailsTime'", TextView.class);
    target.tvShopDetailsCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_company_name, "field 'tvShopDetailsCompanyName'", TextView.class);
    target.tvShopDetailsShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_shop_name, "field 'tvShopDetailsShopName'", TextView.class);
    target.tvShopDetailsPersonName = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_person_name, "field 'tvShopDetailsPersonName'", TextView.class);
    // The phone view needs both a field and a click listener, so it is found once and then cast;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_shop_details_person_tel, "field 'tvShopDetailsPersonTel' and method 'onViewClicked'");
    target.tvShopDetailsPersonTel = Utils.castView(view, R.id.tv_shop_details_person_tel, "field 'tvShopDetailsPersonTel'", TextView.class);
    tvShopDetailsPersonTelView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a quick
    // double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopDetailsShopAddr = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_shop_addr, "field 'tvShopDetailsShopAddr'", TextView.class);
    target.tvShopDetailsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_discount, "field 'tvShopDetailsDiscount'", TextView.class);
    target.tvShopDetailsSettlementPeriod = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_settlement_period, "field 'tvShopDetailsSettlementPeriod'", TextView.class);
    target.ivPositiveIdCard = Utils.findRequiredViewAsType(source, R.id.iv_positive_id_card, "field 'ivPositiveIdCard'", ImageView.class);
    target.ivReverseSideIdCard = Utils.findRequiredViewAsType(source, R.id.iv_reverse_side_id_card, "field 'ivReverseSideIdCard'", ImageView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    // The yun and pay-code views have no field in the activity; they are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_shop_yun, "method 'onViewClicked'");
    tvShopYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_pay_code, "method 'onViewClicked'");
    tvShopPayCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind throws rather than clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopDetailsTag = null;
    target.tvShopDetailsName = null;
    target.tvShopDetailsState = null;
    target.tvShopDetailsAddr = null;
    target.tvShopDetailsTime = null;
    target.tvShopDetailsCompanyName = null;
    target.tvShopDetailsShopName = null;
    target.tvShopDetailsPersonName = null;
    target.tvShopDetailsPersonTel = null;
    target.tvShopDetailsShopAddr = null;
    target.tvShopDetailsDiscount = null;
    target.tvShopDetailsSettlementPeriod = null;
    target.ivPositiveIdCard = null;
    target.ivReverseSideIdCard = null;
    target.ivBusinessLicense = null;

    // Listeners are removed because each anonymous listener holds the activity as target.
    tvShopDetailsPersonTelView.setOnClickListener(null);
    tvShopDetailsPersonTelView = null;
    tvShopYunView.setOnClickListener(null);
    tvShopYunView = null;
    tvShopPayCodeView.setOnClickListener(null);
    tvShopPayCodeView = null;
  }
}
