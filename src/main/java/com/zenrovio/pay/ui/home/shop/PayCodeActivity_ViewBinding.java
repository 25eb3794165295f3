/*
 * Binds PayCodeActivity's tab strip and pager from a root view and routes taps on the right_title
 * view to setClick. That view has no field in the activity, so it only gets a listener. unbind
 * clears both fields and the listener, and throws if called twice.
 */
package com.zenrovio.pay.ui.home.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrovio.pay.R;

public class PayCodeActivity_ViewBinding implements Unbinder {
    private PayCodeActivity target;
    private View viewRightTitle;

    public PayCodeActivity_ViewBinding(PayCodeActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the window are found,
        // right_title included.
        this(target, target.getWindow().getDecorView());
    }

    public PayCodeActivity_ViewBinding(final PayCodeActivity target, View source) {
        this.target = target;


        target.stlPayCodeIndicator = Utils.findRequiredViewAsType(source, R.id.tl_layout, "field 'stlPayCodeIndicator'", SlidingTabLayout.class);
        target.vpPayCodeImg = Utils.findRequiredViewAsType(source, R.id.vp_pay_code_img, "field 'vpPayCodeImg'", ViewPager.class);

        // The lookup is required even though no field holds the view, so a missing right_title
        // throws here.
        View view = Utils.findRequiredView(source, R.id.right_title, "method 'setClick'");
        viewRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        PayCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.stlPayCodeIndicator = null;
        target.vpPayCodeImg = null;

        viewRightTitle.setOnClickListener(null);
        viewRightTitle = null;

    }
}
