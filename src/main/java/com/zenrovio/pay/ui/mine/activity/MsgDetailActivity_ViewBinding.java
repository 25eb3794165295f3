/*
 * Binds the rv_detail RecyclerView and the srl_layout refresh layout of MsgDetailActivity from a
 * root view, and clears both fields on unbind. No click listeners are set.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // Searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has a different type.
    target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", RecyclerView.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgDetailActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_detail = null;
    target.srl_layout = null;
  }
}
