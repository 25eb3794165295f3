/*
 * Fills the five view fields of a message-list row holder (unread count, round avatar, and title,
 * detail and time texts) by id from the row view, and nulls them on unbind. Every lookup is
 * required, so a missing id or a view of another type fails as soon as the holder is built.
 */
package com.zenrovio.pay.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgListAdapter$MyHolder_ViewBinding implements Unbinder {
  private MsgListAdapter.MyHolder target;

  public MsgListAdapter$MyHolder_ViewBinding(MsgListAdapter.MyHolder target, View source) {
    this.target = target;

    target.my_msg_num_tv = Utils.findRequiredViewAsType(source, R.id.my_msg_num_tv, "field 'my_msg_num_tv'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_timestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tv_timestamp'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgListAdapter.MyHolder target = this.target;
    // The first unbind already cleared target, so unbinding again throws here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_msg_num_tv = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.tv_detail = null;
    target.tv_timestamp = null;
  }
}
