/*
 * Assigns ActivityApplyActivity's tab strip and pager fields from views found by id under a root,
 * which is the window's decor view by default, and sets them back to null in unbind. A missing id
 * or a view of the wrong type fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.zenrovio.pay.ui.business.actapply;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrovio.pay.R;

public class ActivityApplyActivity_ViewBinding implements Unbinder {
    private ActivityApplyActivity target;

    public ActivityApplyActivity_ViewBinding(ActivityApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityApplyActivity_ViewBinding(ActivityApplyActivity target, View source) {
        this.target = target;

        target.stlActApplyIndicator = Utils.findRequiredViewAsType(source, R.id.stl_act_apply_indicator, "field 'stlActApplyIndicator'", SlidingTabLayout.class);
        target.vpActApplyActAbout = Utils.findRequiredViewAsType(source, R.id.vp_act_apply_act_about, "field 'vpActApplyActAbout'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ActivityApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlActApplyIndicator = null;
        target.vpActApplyActAbout = null;
    }
}
