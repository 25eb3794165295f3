/*
 * Connects AddBankActivity's annotated view fields to views found under a root view, and sends
 * clicks on four views to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. Every lookup is required, so a missing id or a view of the wrong type
 * fails while binding, not later. unbind reverses all of this once: it clears the fields and
 * detaches the listeners.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View tvCardBangNameView;

  private View llBackView;

  private View llFrontView;

  private View tvCommandAddCardView;

  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    target.etCardChargePersonName = Utils.findRequiredViewAsType(source, R.id.et_card_charge_person_name, "field 'etCardChargePersonName'", EditText.class);
    target.etCardChargeNum = Utils.findRequiredViewAsType(source, R.id.et_card_charge_num, "field 'etCardChargeNum'", EditText.class);
    // One lookup serves both the field and the click binding; the description string only appears
    // in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_card_bang_name, "field 'tvCardBangName' and method 'onViewClicked'");
    target.tvCardBangName = Utils.castView(view, R.id.tv_card_bang_name, "field 'tvCardBangName'", TextView.class);
    tvCardBangNameView = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so a double tap does not, for example, submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_front, "field 'll_front' and method 'onViewClicked'");
    target.ll_front = Utils.castView(view, R.id.ll_front, "field 'll_front'", LinearLayout.class);
    llFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_front = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'iv_front'", ImageView.class);
    target.tv_edit_font = Utils.findRequiredViewAsType(source, R.id.tv_edit_font, "field 'tv_edit_font'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_edit_back = Utils.findRequiredViewAsType(source, R.id.tv_edit_back, "field 'tv_edit_back'", TextView.class);
    target.edt_id_card = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edt_id_card'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    // The submit button has a click binding but no field, so only the view reference is stored.
    view = Utils.findRequiredView(source, R.id.tv_command_add_card, "method 'onViewClicked'");
    tvCommandAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardChargePersonName = null;
    target.etCardChargeNum = null;
    target.tvCardBangName = null;
    target.center_title = null;
    target.tv_tips = null;
    target.ll_back = null;
    target.ll_front = null;
    target.iv_front = null;
    target.tv_edit_font = null;
    target.iv_back = null;
    target.tv_edit_back = null;
    target.edt_id_card = null;
    target.edt_phone = null;

    // The anonymous listeners hold the activity through target, so they are removed here;
    // afterwards a click no longer reaches an activity that has been torn down.
    tvCardBangNameView.setOnClickListener(null);
    tvCardBangNameView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llFrontView.setOnClickListener(null);
    llFrontView = null;
    tvCommandAddCardView.setOnClickListener(null);
    tvCommandAddCardView = null;
  }
}
