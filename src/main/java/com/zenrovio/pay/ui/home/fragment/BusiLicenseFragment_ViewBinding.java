/*
 * Connects the views of the business-licence form layout to a BusiLicenseFragment and sends taps
 * on three of them to its setClick method. The constructor looks up each view in the given root,
 * casts it to the type of the matching fragment field and stores it there. The licence image, type
 * text and area text also get click listeners, and they are kept in private fields so unbind can
 * detach them. unbind runs once after construction: it nulls the fragment's view fields, then
 * removes the three listeners.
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

public class BusiLicenseFragment_ViewBinding implements Unbinder {
  private BusiLicenseFragment target;

  private View ivBusinessLicenseView;

  private View tvBzTypeView;

  private View tvAreaView;

  public BusiLicenseFragment_ViewBinding(final BusiLicenseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing from the layout; the description string
    // only names what was being looked for in that failure.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'setClick'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    ivBusinessLicenseView = view;
    // Taps go through a debouncing listener, so a second tap that arrives before the first has
    // been handled is dropped instead of calling setClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bz_type, "field 'tv_bz_type' and method 'setClick'");
    target.tv_bz_type = Utils.castView(view, R.id.tv_bz_type, "field 'tv_bz_type'", TextView.class);
    tvBzTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.edt_busi_name = Utils.findRequiredViewAsType(source, R.id.edt_busi_name, "field 'edt_busi_name'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_dead_date = Utils.findRequiredViewAsType(source, R.id.et_dead_date, "field 'et_dead_date'", EditText.class);
    // et_biz_address is bound as a TextView, unlike the EditTexts around it, so the fragment field
    // must be declared as TextView or a supertype of it.
    target.et_biz_address = Utils.findRequiredViewAsType(source, R.id.et_biz_address, "field 'et_biz_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'setClick'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.et_map = Utils.findRequiredViewAsType(source, R.id.et_map, "field 'et_map'", EditText.class);
    target.edt_busi_short_name = Utils.findRequiredViewAsType(source, R.id.edt_busi_short_name, "field 'edt_busi_short_name'", EditText.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    BusiLicenseFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_business_license = null;
    target.tv_bz_type = null;
    target.edt_busi_name = null;
    target.et_code = null;
    target.et_dead_date = null;
    target.et_biz_address = null;
    target.tv_area = null;
    target.et_map = null;
    target.edt_busi_short_name = null;
    target.tv_edit = null;

    // The listeners are removed from the kept views so those views stop holding the fragment
    // through the anonymous listener classes.
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    tvBzTypeView.setOnClickListener(null);
    tvBzTypeView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
  }
}
