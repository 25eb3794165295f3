/*
 * Looks up the bank list's views in the activity's layout and stores them in its fields, then
 * routes taps on the title button and the add link to setClick. Every lookup is required and fails
 * when an id is absent, so the constructor must run after the layout is set. unbind() undoes the
 * fields and listeners and may run only once.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrovio.pay.R;

/**
 * Binds the bank card list; the title button and the add link go to setClick.
 */
public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  private View rightTitleView;

  private View tvAddBankView;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    // With no source view given, lookups search the whole window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
    target.rv_bank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rv_bank'", RecyclerView.class);
    // right_title is both a field and a click source, so it is found once as a plain View and then
    // cast; the view is also kept so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'setClick'");
    target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rl_no_bank = Utils.findRequiredViewAsType(source, R.id.rl_no_bank, "field 'rl_no_bank'", RelativeLayout.class);
    // tv_add_bank has only a click handler and no field on target, so only the raw view is
    // remembered.
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "method 'setClick'");
    tvAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankListActivity target = this.target;
    // A second unbind() throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_layout = null;
    target.rv_bank = null;
    target.right_title = null;
    target.rl_no_bank = null;

    // The listeners capture target, so they are removed; otherwise the views would keep the
    // activity reachable.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
  }
}
