/*
 * Binds the activity's two annotated fields by looking up each view by id under a root view and
 * storing it on the target; unbind clears both fields and drops the stored target.
 */
package com.zenrovio.pay.ui.home.apprentice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ApprenticeListActivity_ViewBinding implements Unbinder {
  private ApprenticeListActivity target;

  public ApprenticeListActivity_ViewBinding(ApprenticeListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ApprenticeListActivity_ViewBinding(ApprenticeListActivity target, View source) {
    this.target = target;

    target.rlApprenticeListShowView = Utils.findRequiredViewAsType(source, R.id.rl_apprentice_list_show_view, "field 'rlApprenticeListShowView'", RecyclerView.class);
    target.srlApprenticeListRefreshAndLoadView = Utils.findRequiredViewAsType(source, R.id.srl_apprentice_list_refresh_and_load_view, "field 'srlApprenticeListRefreshAndLoadView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApprenticeListActivity target = this.target;
    // A second unbind call throws, since the first one has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlApprenticeListShowView = null;
    target.srlApprenticeListRefreshAndLoadView = null;
  }
}
