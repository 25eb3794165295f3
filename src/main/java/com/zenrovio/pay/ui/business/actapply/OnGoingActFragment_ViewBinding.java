/*
 * Assigns OnGoingActFragment's list and refresh-layout fields from views found by id under a given
 * root, and clears them in unbind. The only constructor takes the root explicitly, so the caller
 * must supply the inflated view. A missing id or wrong type fails at bind time, and a second
 * unbind throws IllegalStateException.
 */
package com.zenrovio.pay.ui.business.actapply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OnGoingActFragment_ViewBinding implements Unbinder {
    private OnGoingActFragment target;

    public OnGoingActFragment_ViewBinding(OnGoingActFragment target, View source) {
        this.target = target;

        target.rvActListDataShowView = Utils.findRequiredViewAsType(source, R.id.rv_act_list_data_show_view, "field 'rvActListDataShowView'", RecyclerView.class);
        target.srlActListRefreshAndLoad = Utils.findRequiredViewAsType(source, R.id.srl_act_list_refresh_and_load, "field 'srlActListRefreshAndLoad'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OnGoingActFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvActListDataShowView = null;
        target.srlActListRefreshAndLoad = null;
    }
}
