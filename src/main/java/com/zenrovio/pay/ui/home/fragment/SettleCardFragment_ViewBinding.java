/*
 * Binds the settlement-card fragment's views to its fields and sends clicks on six of them to its
 * single setClick handler; unbind undoes both. The constructor finds each view by id in the given
 * root and stores it in the fragment. For clickable views it also keeps the view in a private
 * field, so unbind can detach that view's listener later. The constructor needs the layout already
 * inflated, and unbind may run only once per binding.
 */
package com.zenrovio.pay.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class SettleCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SettleCardFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the five fields below do the same
   * for their views.
   */
  private View ivBankClick;
  private View tvBankTypeClick;
  private View tvOpenBankClick;
  private View tvBankAreaClick;
  private View llBackClick;
  private View llFrontClick;

  public SettleCardFragment_ViewBinding(final SettleCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not an ImageView, so a layout/field mismatch fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_bank, "field 'iv_bank' and method 'setClick'");
    target.iv_bank = Utils.castView(view, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    ivBankClick = view;
    // Debounced listener; all six clickable views forward to the same setClick, which has to tell
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tv_bank_type' and method 'setClick'");
    target.tv_bank_type = Utils.castView(view, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    tvBankTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Views with no click handler are found and typed in one call and are not kept in a private
    // field, since there is no listener to remove later.
    target.et_point = Utils.findRequiredViewAsType(source, R.id.et_point, "field 'et_point'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_open_bank, "field 'tv_open_bank' and method 'setClick'");
    target.tv_open_bank = Utils.castView(view, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
    tvOpenBankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
    target.et_bank_uname = Utils.findRequiredViewAsType(source, R.id.et_bank_uname, "field 'et_bank_uname'", EditText.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_area, "field 'tv_bank_area' and method 'setClick'");
    target.tv_bank_area = Utils.castView(view, R.id.tv_bank_area, "field 'tv_bank_area'", TextView.class);
    tvBankAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'setClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_front, "field 'll_front' and method 'setClick'");
    target.ll_front = Utils.castView(view, R.id.ll_front, "field 'll_front'", LinearLayout.class);
    llFrontClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.iv_front = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'iv_front'", ImageView.class);
    target.tv_edit_font = Utils.findRequiredViewAsType(source, R.id.tv_edit_font, "field 'tv_edit_font'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_edit_back = Utils.findRequiredViewAsType(source, R.id.tv_edit_back, "field 'tv_edit_back'", TextView.class);
    target.et_bank_id_card = Utils.findRequiredViewAsType(source, R.id.et_bank_id_card, "field 'et_bank_id_card'", EditText.class);
  }

  @Override
  public void unbind() {
    SettleCardFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener fields after they
    // were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they are not held through the fragment after
    // unbinding.
    target.iv_bank = null;
    target.tv_bank_type = null;
    target.et_point = null;
    target.tv_open_bank = null;
    target.et_bank_num = null;
    target.et_bank_uname = null;
    target.tv_edit = null;
    target.tv_bank_area = null;
    target.ll_back = null;
    target.ll_front = null;
    target.iv_front = null;
    target.tv_edit_font = null;
    target.iv_back = null;
    target.tv_edit_back = null;
    target.et_bank_id_card = null;

    // Removing each listener breaks the link from the view back to the fragment, since the
    // anonymous listener captures target.
    ivBankClick.setOnClickListener(null);
    ivBankClick = null;
    tvBankTypeClick.setOnClickListener(null);
    tvBankTypeClick = null;
    tvOpenBankClick.setOnClickListener(null);
    tvOpenBankClick = null;
    tvBankAreaClick.setOnClickListener(null);
    tvBankAreaClick = null;
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    llFrontClick.setOnClickListener(null);
    llFrontClick = null;
  }
}
