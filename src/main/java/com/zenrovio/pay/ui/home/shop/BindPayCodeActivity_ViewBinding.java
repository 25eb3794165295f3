/*
 * Connects BindPayCodeActivity's annotated fields and click handler to views found under a root
 * view, and unbind undoes this. Every lookup is required, so the binding must be built after the
 * layout is set, or a missing id throws. unbind may be called only once.
 */
package com.zenrovio.pay.ui.home.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class BindPayCodeActivity_ViewBinding implements Unbinder {

    private BindPayCodeActivity target;
    private View viewCommandBindingPayCode;

    public BindPayCodeActivity_ViewBinding(BindPayCodeActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public BindPayCodeActivity_ViewBinding(final BindPayCodeActivity target, View source) {
        this.target = target;


        target.tvBindingPayCodeNumValue = Utils.findRequiredViewAsType(source, R.id.tv_binding_pay_code_num_value, "field 'tvBindingPayCodeNumValue'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_command_binding_pay_code, "field 'tvCommandBindingPayCode' and method 'setClick'");
        target.tvCommandBindingPayCode = Utils.castView(view, R.id.tv_command_binding_pay_code, "field 'tvCommandBindingPayCode'", TextView.class);
        viewCommandBindingPayCode = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous one has
        // been handled. A quick double tap therefore calls setClick once and sends one bind
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        BindPayCodeActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvBindingPayCodeNumValue = null;
        target.tvCommandBindingPayCode = null;

        viewCommandBindingPayCode.setOnClickListener(null);
        viewCommandBindingPayCode = null;

    }

}
