/*
 * Fills the row holder's two text fields from the row view by id, and clears them again on unbind,
 * throwing if unbind runs twice.
 */
package com.zenrovio.pay.ui.home.apprentice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class OperateRecordAdapter$MyHolder_ViewBinding implements Unbinder {
  private OperateRecordAdapter.MyHolder target;

  public OperateRecordAdapter$MyHolder_ViewBinding(OperateRecordAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row layout or the view is not a TextView.
    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateRecordAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordName = null;
    target.tvRecordTime = null;
  }
}
