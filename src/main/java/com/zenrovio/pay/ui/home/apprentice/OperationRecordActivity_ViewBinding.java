/*
 * Binds the activity's refresh-layout and list fields to the views with ids srl_layout and rv
 * under the given root, and clears both fields on unbind.
 */
package com.zenrovio.pay.ui.home.apprentice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OperationRecordActivity_ViewBinding implements Unbinder {
  private OperationRecordActivity target;

  public OperationRecordActivity_ViewBinding(OperationRecordActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OperationRecordActivity_ViewBinding(OperationRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the view has the wrong type, so a
    // layout change shows up as soon as the screen binds.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OperationRecordActivity target = this.target;
    // A second unbind call throws, because the first one has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
