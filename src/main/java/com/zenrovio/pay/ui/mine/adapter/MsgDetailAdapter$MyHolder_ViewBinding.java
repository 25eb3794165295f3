/*
 * Fills the three text-view fields of a message-detail row holder by id from the row view, and
 * sets them back to null on unbind so the holder stops holding the views.
 */
package com.zenrovio.pay.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class MsgDetailAdapter$MyHolder_ViewBinding implements Unbinder {
  private MsgDetailAdapter.MyHolder target;

  /**
   * Each lookup is required: a row layout lacking one of these ids fails here when the holder is
   * built, not later when a row is filled.
   */
  public MsgDetailAdapter$MyHolder_ViewBinding(MsgDetailAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_timestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tv_timestamp'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgDetailAdapter.MyHolder target = this.target;
    // The first unbind nulls target below, so a second call ends in this throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_timestamp = null;
    target.tv_content = null;
  }
}
