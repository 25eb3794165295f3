/*
 * Connects BalanceListActivity's annotated fields to views found by id in a source view, and
 * routes taps on the title action and the withdraw button to its setClick. The one-argument
 * constructor uses the window's decor view as the source. unbind reverses this: it clears every
 * field it set and detaches both click listeners, and it may run only once.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zenrovio.pay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BalanceListActivity_ViewBinding implements Unbinder {
    private BalanceListActivity target;

    /**
     * Kept so that unbind can detach the click listeners; the withdraw view has no activity field
     * of its own.
     */
    private View rightTitleView;
    private View withdrawView;

    public BalanceListActivity_ViewBinding(BalanceListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BalanceListActivity_ViewBinding(final BalanceListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the quoted text names the field in that error.
        target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
        target.diffTypeBusProfit = Utils.findRequiredViewAsType(source, R.id.rv_business_profit_diff_type, "field 'diffTypeBusProfit'", RecyclerView.class);
        target.tl_layout = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'tl_layout'", CommonTabLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'setClick'");
        target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
        rightTitleView = view;
        // DebouncingOnClickListener filters out rapid repeated taps before calling setClick with
        // the tapped view, whose id setClick switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        target.tvBusStatisToday = Utils.findRequiredViewAsType(source, R.id.tv_bus_statis_today, "field 'tvBusStatisToday'", TextView.class);
        target.tvBusStatisYesterday = Utils.findRequiredViewAsType(source, R.id.tv_bus_statis_yesterday, "field 'tvBusStatisYesterday'", TextView.class);
        target.tvBusStatisTotal = Utils.findRequiredViewAsType(source, R.id.tv_bus_statis_total, "field 'tvBusStatisTotal'", TextView.class);

        target.tvWhat1=Utils.findRequiredViewAsType(source, R.id.tv_what_1, "field 'tvWhat1'", TextView.class);
        target.tvWhat2=Utils.findRequiredViewAsType(source, R.id.tv_what_2, "field 'tvWhat2'", TextView.class);
        target.tvWhat3=Utils.findRequiredViewAsType(source, R.id.tv_what_3, "field 'tvWhat3'", TextView.class);
        target.tvMoney=Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'setClick'");
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BalanceListActivity target = this.target;
        // Nulling target first makes a second unbind fail here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_layout = null;
        target.diffTypeBusProfit = null;
        target.tl_layout = null;
        target.right_title = null;
        target.tvBusStatisToday = null;
        target.tvBusStatisYesterday = null;
        target.tvBusStatisTotal = null;

        target.tvWhat1=null;
        target.tvWhat2=null;
        target.tvWhat3=null;
        target.tvMoney=null;

        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
    }
}
