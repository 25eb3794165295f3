/*
 * Binds the supply fragment's three labels to its fields and sends clicks on each one to its
 * setClick method, which dispatches by view id; unbind clears the fields and detaches the
 * listeners. Each view is also kept in a private field, so unbind can remove its listener without
 * looking it up again.
 */
package com.zenrovio.pay.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class SupplyFragment_ViewBinding implements Unbinder {
  private SupplyFragment target;

  private View tvIndustryClick;
  private View tvIndustryClassesClick;
  private View tvDiscountClick;

  public SupplyFragment_ViewBinding(final SupplyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the inflated layout or the view is not a TextView, so a
    // layout change shows up when the fragment's view is bound.
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tv_industry' and method 'setClick'");
    target.tv_industry = Utils.castView(view, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    tvIndustryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry_classes, "field 'tv_industry_classes' and method 'setClick'");
    target.tv_industry_classes = Utils.castView(view, R.id.tv_industry_classes, "field 'tv_industry_classes'", TextView.class);
    tvIndustryClassesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tv_discount' and method 'setClick'");
    target.tv_discount = Utils.castView(view, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    tvDiscountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyFragment target = this.target;
    // A second unbind throws here instead of reaching the listener fields, which are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_industry = null;
    target.tv_industry_classes = null;
    target.tv_discount = null;

    // Detaching the listeners drops each view's reference to the fragment, which the anonymous
    // listeners capture.
    tvIndustryClick.setOnClickListener(null);
    tvIndustryClick = null;
    tvIndustryClassesClick.setOnClickListener(null);
    tvIndustryClassesClick = null;
    tvDiscountClick.setOnClickListener(null);
    tvDiscountClick = null;
  }
}
