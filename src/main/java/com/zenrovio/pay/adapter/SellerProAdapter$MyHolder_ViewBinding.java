/*
 * Connects SellerProAdapter.MyHolder's two line views, check image and name text to a row, and
 * clears them in unbind. The line views are bound as plain View and the others as their typed
 * views. unbind works only once.
 */
package com.zenrovio.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class SellerProAdapter$MyHolder_ViewBinding implements Unbinder {
  private SellerProAdapter.MyHolder target;

  @UiThread
  public SellerProAdapter$MyHolder_ViewBinding(SellerProAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing; typed lookups also throw if the view has a
    // different type.
    target.left_line = Utils.findRequiredView(source, R.id.left_line, "field 'left_line'");
    target.right_line = Utils.findRequiredView(source, R.id.right_line, "field 'right_line'");
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerProAdapter.MyHolder target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_line = null;
    target.right_line = null;
    target.iv_check = null;
    target.tv_name = null;
  }
}
