package com.zenrovio.pay.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.zenrovio.pay.widget.CustomRecyclerView;

/**
 * Binds AddressActivity's list, empty-state layout and add button. A click on the button calls
 * onViewClicked with no arguments.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View gvAddressAddView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.rlvAddress = Utils.findRequiredViewAsType(source, R.id.rlv_address, "field 'rlvAddress'", CustomRecyclerView.class);
    // The same view is kept both as a field on the target and locally, so unbind can detach its
    // listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.gv_address_add, "field 'gvAddressAdd' and method 'onViewClicked'");
    target.gvAddressAdd = Utils.castView(view, R.id.gv_address_add, "field 'gvAddressAdd'", CardView.class);
    gvAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llytNull = Utils.findRequiredViewAsType(source, R.id.llyt_null, "field 'llytNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // unbind may run only once. A repeat call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvAddress = null;
    target.gvAddressAdd = null;
    target.llytNull = null;

    gvAddressAddView.setOnClickListener(null);
    gvAddressAddView = null;
  }
}
