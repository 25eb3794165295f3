/*
 * Binds CodeFragment's image and save-text fields from the given root view and routes taps on the
 * save text to setClick. unbind clears the fields and the listener, and throws if called a second
 * time. There is no one-argument constructor, so the caller must pass the fragment's inflated
 * view.
 */
package com.zenrovio.pay.ui.home.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class CodeFragment_ViewBinding implements Unbinder {
    private CodeFragment target;
    private View viewGetPayCode;

    public CodeFragment_ViewBinding(CodeFragment target,
                                    View source) {
        this.target = target;

        target.ivPayCode = Utils.findRequiredViewAsType(source, R.id.iv_pay_code, "field 'ivPayCode'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_get_pay_code, "field 'tvGetPayCode' and method 'setClick'");
        target.tvGetPayCode = Utils.castView(view, R.id.tv_get_pay_code, "field 'tvGetPayCode'", TextView.class);
        viewGetPayCode = view;
        // Debounced, so a rapid double tap starts only one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPayCode = null;
        target.tvGetPayCode = null;

        viewGetPayCode.setOnClickListener(null);
        viewGetPayCode = null;

    }
}
