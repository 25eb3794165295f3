/*
 * Binds the ID-card form views to an IDCardFragment and sends taps on the front and back card
 * panels to its setClick method. The ten widget fields are looked up and cast by type. The two
 * panels are bound only for clicks and kept in fields so unbind can detach their listeners. unbind
 * runs once: it nulls the fragment's widget fields and removes both listeners, and a second call
 * throws IllegalStateException.
 */
package com.zenrovio.pay.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class IDCardFragment_ViewBinding implements Unbinder {
  private IDCardFragment target;

  private View llFrontView;

  private View llBackView;

  public IDCardFragment_ViewBinding(final IDCardFragment target, View source) {
    this.target = target;

    View view;
    target.iv_front = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'iv_front'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card_code = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'et_card_code'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.et_other_name = Utils.findRequiredViewAsType(source, R.id.et_other_name, "field 'et_other_name'", EditText.class);
    target.et_service_phone = Utils.findRequiredViewAsType(source, R.id.et_service_phone, "field 'et_service_phone'", EditText.class);
    target.et_link_photo = Utils.findRequiredViewAsType(source, R.id.et_link_photo, "field 'et_link_photo'", EditText.class);
    target.tv_edit_font = Utils.findRequiredViewAsType(source, R.id.tv_edit_font, "field 'tv_edit_font'", TextView.class);
    target.tv_edit_back = Utils.findRequiredViewAsType(source, R.id.tv_edit_back, "field 'tv_edit_back'", TextView.class);
    // The panels are not stored on the fragment; setClick tells them apart by the id of the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.ll_front, "method 'setClick'");
    llFrontView = view;
    // Debounced listener: a tap that arrives while an earlier one is still being handled is
    // dropped, so one burst of taps opens the camera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'setClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IDCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_front = null;
    target.iv_back = null;
    target.et_name = null;
    target.et_card_code = null;
    target.edt_phone = null;
    target.et_other_name = null;
    target.et_service_phone = null;
    target.et_link_photo = null;
    target.tv_edit_font = null;
    target.tv_edit_back = null;

    // The listeners are removed after target is cleared, so the captured fragment can no longer be
    // reached from these views.
    llFrontView.setOnClickListener(null);
    llFrontView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
