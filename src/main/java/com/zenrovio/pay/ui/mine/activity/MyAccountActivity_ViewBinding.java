/*
 * Binds MyAccountActivity's year and month text views with click handling, plus its list, total
 * and no-data views, from a root view. unbind nulls all five fields and removes both click
 * listeners.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

/**
 * Binds the views of MyAccountActivity; each id must exist in the inflated view or construction
 * fails.
 */
public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * view2131297283 and view2131297176 hold the year and month views so that unbind can detach
   * their listeners.
   */
  private View view2131297283;

  private View view2131297176;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split so the same view can be cast into the field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    view2131297283 = view;
    // Both listeners call the single onViewClicked method, which tells year and month apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvAccount = Utils.findRequiredViewAsType(source, R.id.lv_account, "field 'lvAccount'", ListView.class);
    target.tvTotalConsume = Utils.findRequiredViewAsType(source, R.id.tv_total_consume, "field 'tvTotalConsume'", TextView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // Calling unbind twice throws here rather than dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvMonth = null;
    target.lvAccount = null;
    target.tvTotalConsume = null;
    target.llytNoData = null;

    // Detaching the listeners drops the references the anonymous listeners hold to target.
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
  }
}
