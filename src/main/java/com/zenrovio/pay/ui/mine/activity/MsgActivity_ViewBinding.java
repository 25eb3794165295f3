/*
 * Wires MsgActivity's fields to views found under a root view and routes clicks on right_title to
 * setClick. unbind clears those fields and detaches the click listener.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View view2131296848;

  public MsgActivity_ViewBinding(MsgActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'setClick'");
    target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
    // Kept so that unbind can remove the click listener.
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_layout = null;
    target.recyclerView = null;
    target.right_title = null;

    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
