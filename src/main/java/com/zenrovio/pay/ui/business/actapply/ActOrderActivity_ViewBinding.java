/*
 * Assigns ActOrderActivity's list and refresh-layout fields from views found by id under a root,
 * which is the activity's decor view when none is given, and clears the fields again in unbind.
 * Binding fails if an id is absent or the view has the wrong type. unbind nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.zenrovio.pay.ui.business.actapply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActOrderActivity_ViewBinding implements Unbinder {
    private ActOrderActivity target;

    public ActOrderActivity_ViewBinding(ActOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActOrderActivity_ViewBinding(ActOrderActivity target, View source) {
        this.target = target;

        target.rvActOrderShowView = Utils.findRequiredViewAsType(source, R.id.rv_act_order_show_view, "field 'rvActOrderShowView'", RecyclerView.class);
        target.srlActOrderRefreshAndLoad = Utils.findRequiredViewAsType(source, R.id.srl_act_order_refresh_and_load, "field 'srlActOrderRefreshAndLoad'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvActOrderShowView = null;
        target.srlActOrderRefreshAndLoad = null;
    }
}
