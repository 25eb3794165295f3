/*
 * Wires the Mine tab's views. Five display fields are assigned on target, and two of them, the
 * avatar and the name, are also clickable. Thirteen views in all forward taps to onViewClicked,
 * each passing the tapped view itself. Each click view is kept in its own field only so unbind()
 * can detach its listener. The caller supplies the view tree as source. unbind() nulls the fields,
 * removes every listener and may run only once.
 */
package com.zenrovio.pay.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the Mine tab; the avatar, the name and every menu row go to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a null value marks the binding as already cleared.
   */
  private MineFragment target;

  private View ivHeaderView;

  private View tvNameView;

  private View llCheckView;

  private View llFeedbackView;

  private View llPriView;

  private View llUserProView;

  private View llConnectView;

  private View llLoginOutView;

  private View tvBankView;

  private View tvWithdrawView;

  private View tvMeUpdatePasswordView;

  private View tvBalanceListView;

  private View tvMsgNotifyView;

  /**
   * There is no one-argument constructor here, so the caller must pass the view tree that holds
   * these ids, such as the fragment's inflated root.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The message names both uses, so a missing iv_header fails with an error that points at both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    // castView fails if the view with this id is not a CircleImageView.
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the first one is handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_name is bound like the avatar: it is both a display field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are display-only: they are assigned to fields but get no listener.
    target.tv_login_time = Utils.findRequiredViewAsType(source, R.id.tv_login_time, "field 'tv_login_time'", TextView.class);
    target.tv_ver = Utils.findRequiredViewAsType(source, R.id.tv_ver, "field 'tv_ver'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // From here on the rows only need clicks, so nothing is assigned on target and only the local
    // view is kept.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pri, "method 'onViewClicked'");
    llPriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_pro, "method 'onViewClicked'");
    llUserProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_connect, "method 'onViewClicked'");
    llConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out, "method 'onViewClicked'");
    llLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onViewClicked'");
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_update_password, "method 'onViewClicked'");
    tvMeUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_list, "method 'onViewClicked'");
    tvBalanceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_notify, "method 'onViewClicked'");
    tvMsgNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind() fails fast here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, so the fragment keeps no references to views that are about to
    // go away.
    target.ivHeader = null;
    target.tv_name = null;
    target.tv_login_time = null;
    target.tv_ver = null;
    target.tv_money = null;

    // Each listener holds target, so it is removed before the stored view is dropped.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llPriView.setOnClickListener(null);
    llPriView = null;
    llUserProView.setOnClickListener(null);
    llUserProView = null;
    llConnectView.setOnClickListener(null);
    llConnectView = null;
    llLoginOutView.setOnClickListener(null);
    llLoginOutView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvMeUpdatePasswordView.setOnClickListener(null);
    tvMeUpdatePasswordView = null;
    tvBalanceListView.setOnClickListener(null);
    tvBalanceListView = null;
    tvMsgNotifyView.setOnClickListener(null);
    tvMsgNotifyView = null;
  }
}
