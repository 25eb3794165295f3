/*
 * Connects the withdrawal screen's layout to its fields. Four views are assigned to the activity,
 * and the card row and the withdraw button get debounced click listeners that forward to
 * onViewClicked. unbind clears the assigned fields and removes both listeners.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * Kept only so that unbind can remove their click listeners. Neither view is stored on the
   * activity.
   */
  private View llToGetCardBound;

  private View tvCommandToWithdrawBound;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or if the view is of a different type
    // than the one named.
    target.etWithdrawMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money_num, "field 'etWithdrawMoneyNum'", EditText.class);
    target.tvWithdrawCardId = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_card_id, "field 'tvWithdrawCardId'", TextView.class);
    target.tvWithdrawCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_current_money, "field 'tvWithdrawCurrentMoney'", TextView.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_to_get_card, "method 'onViewClicked'");
    llToGetCardBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_command_to_withdraw, "method 'onViewClicked'");
    tvCommandToWithdrawBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWithdrawMoneyNum = null;
    target.tvWithdrawCardId = null;
    target.tvWithdrawCurrentMoney = null;
    target.iv_bank_icon = null;

    // Removing the listeners stops these views from calling onViewClicked on an activity whose
    // view fields are now null.
    llToGetCardBound.setOnClickListener(null);
    llToGetCardBound = null;
    tvCommandToWithdrawBound.setOnClickListener(null);
    tvCommandToWithdrawBound = null;
  }
}
