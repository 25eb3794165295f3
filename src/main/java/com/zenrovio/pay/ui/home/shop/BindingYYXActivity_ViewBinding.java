/*
 * Looks up the six views of BindingYYXActivity under a root view, stores them in its fields, and
 * routes taps on the bind button to onViewClicked. unbind reverses all of this. Each lookup is
 * required, so a missing id throws when the binding is built. The bind button is the only view
 * given a listener, which is why it is the only view kept here apart from the target.
 */
package com.zenrovio.pay.ui.home.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class BindingYYXActivity_ViewBinding implements Unbinder {


    private BindingYYXActivity target;
    /**
     * Kept only so that unbind can remove the click listener attached to it.
     */
    private View viewCommandBindingWhat;

    public BindingYYXActivity_ViewBinding(BindingYYXActivity target) {
        // Searches the window's decor view, so the ids are found anywhere in the activity window.
        this(target, target.getWindow().getDecorView());
    }

    public BindingYYXActivity_ViewBinding(final BindingYYXActivity target, View source) {
        this.target = target;

        target.tvBindingYyxNumValue = Utils.findRequiredViewAsType(source, R.id.tv_binding_yyx_num_value, "field 'tvBindingYyxNumValue'", EditText.class);
        target.tvDepositValue = Utils.findRequiredViewAsType(source, R.id.tv_deposit_value, "field 'tvDepositValue'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_command_binding_what, "field 'tvCommandBindingWhat' and method 'onViewClicked'");
        target.tvCommandBindingWhat = Utils.castView(view, R.id.tv_command_binding_what, "field 'tvCommandBindingWhat'", TextView.class);
        viewCommandBindingWhat = view;
        // Debounced, so a fast double tap on the bind button calls onViewClicked once and sends
        // one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not passed on, because the handler takes no arguments.
                target.onViewClicked();
            }
        });
        target.clBindingYyxContainer = Utils.findRequiredViewAsType(source, R.id.cl_binding_yyx_container, "field 'clBindingYyxContainer'", ConstraintLayout.class);
        target.ivBindingYyxReslut = Utils.findRequiredViewAsType(source, R.id.iv_binding_yyx_reslut, "field 'ivBindingYyxReslut'", ImageView.class);
        target.clShowBindingResult = Utils.findRequiredViewAsType(source, R.id.cl_show_binding_result, "field 'clShowBindingResult'", ConstraintLayout.class);


    }


    @Override
    public void unbind() {
        BindingYYXActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvBindingYyxNumValue = null;
        target.tvDepositValue = null;
        target.tvCommandBindingWhat = null;
        target.clBindingYyxContainer = null;
        target.ivBindingYyxReslut = null;
        target.clShowBindingResult = null;


        viewCommandBindingWhat.setOnClickListener(null);
        viewCommandBindingWhat = null;
    }
}
