/*
 * Connects ActDetailActivity's view fields and its click handler to views under a given root, and
 * undoes that in unbind. The one-argument constructor uses the activity window's decor view as the
 * root. The two-argument constructor looks up each id with a type check and stores the result in
 * the activity's fields. It also keeps the button so unbind can detach its listener. unbind may
 * run once; a second call throws IllegalStateException because target is already null.
 */
package com.zenrovio.pay.ui.business.actapply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class ActDetailActivity_ViewBinding implements Unbinder {
    private ActDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    private View view2131297105;

    public ActDetailActivity_ViewBinding(ActDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActDetailActivity_ViewBinding(final ActDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ivActDetailImage = Utils.findRequiredViewAsType(source, R.id.iv_act_detail_image, "field 'ivActDetailImage'", ImageView.class);
        target.tvActDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_act_detail_title, "field 'tvActDetailTitle'", TextView.class);
        target.tvActDetailStartTime = Utils.findRequiredViewAsType(source, R.id.tv_act_detail_start_time, "field 'tvActDetailStartTime'", TextView.class);
        target.tvActDetailEndTime = Utils.findRequiredViewAsType(source, R.id.tv_act_detail_end_time, "field 'tvActDetailEndTime'", TextView.class);
        target.tvActDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_act_detail_content, "field 'tvActDetailContent'", TextView.class);
        // The button is both a bound field and a click source. It is found once as a plain View,
        // then cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_command_join_act, "field 'tvCommandJoinAct' and method 'onViewClicked'");
        target.tvCommandJoinAct = Utils.castView(view, R.id.tv_command_join_act, "field 'tvCommandJoinAct'", TextView.class);
        view2131297105 = view;
        // Clicks are forwarded to the activity's onViewClicked through ButterKnife's debouncing
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivActDetailImage = null;
        target.tvActDetailTitle = null;
        target.tvActDetailStartTime = null;
        target.tvActDetailEndTime = null;
        target.tvActDetailContent = null;
        target.tvCommandJoinAct = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer calls onViewClicked after unbinding.
        view2131297105.setOnClickListener(null);
        view2131297105 = null;
    }
}
