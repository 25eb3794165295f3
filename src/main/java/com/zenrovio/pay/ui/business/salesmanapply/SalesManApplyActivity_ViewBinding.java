/*
 * Generated ButterKnife binding for SalesManApplyActivity. The constructor finds the apply text
 * and both containers under the root view and stores them in the activity's fields. It sends taps
 * on the apply text to onViewClicked. unbind clears those fields and the listener and marks the
 * binding as cleared.
 */
package com.zenrovio.pay.ui.business.salesmanapply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class SalesManApplyActivity_ViewBinding implements Unbinder {
  private SalesManApplyActivity target;

  private View tvApplySalesmanNowView;

  @UiThread
  public SalesManApplyActivity_ViewBinding(SalesManApplyActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesManApplyActivity_ViewBinding(final SalesManApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_apply_salesman_now, "field 'tvApplySalesmanNow' and method 'onViewClicked'");
    target.tvApplySalesmanNow = Utils.castView(view, R.id.tv_apply_salesman_now, "field 'tvApplySalesmanNow'", TextView.class);
    // The view is also kept here so unbind can remove its click listener.
    tvApplySalesmanNowView = view;
    // The debouncing listener ignores further clicks until the current one has been handled. This
    // keeps onViewClicked from firing twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llApplySuccessContainer = Utils.findRequiredViewAsType(source, R.id.ll_apply_success_container, "field 'llApplySuccessContainer'", LinearLayout.class);
    target.clApplySalesmanContainer = Utils.findRequiredViewAsType(source, R.id.cl_apply_salesman_container, "field 'clApplySalesmanContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesManApplyActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplySalesmanNow = null;
    target.llApplySuccessContainer = null;
    target.clApplySalesmanContainer = null;

    // Removing the listener stops the anonymous class from keeping the activity reachable through
    // the view.
    tvApplySalesmanNowView.setOnClickListener(null);
    tvApplySalesmanNowView = null;
  }
}
