/*
 * Connects OpenStoreActivity's four view fields to the inflated layout and sends clicks on tv_up
 * and tv_next to setClick. ButterKnife's DebouncingOnClickListener drops a click that comes too
 * soon after another. unbind nulls the fields and detaches both listeners, and a second call
 * throws.
 */
package com.zenrovio.pay.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class OpenStoreActivity_ViewBinding implements Unbinder {
	private OpenStoreActivity target;

	private View view7f0903f8;
	private View view7f09039f;

	public OpenStoreActivity_ViewBinding(OpenStoreActivity target) {
		// Uses the window's decor view as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	public OpenStoreActivity_ViewBinding(final OpenStoreActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from the layout or the view has
		// another type.
		target.rv_pro = Utils.findRequiredViewAsType(source, R.id.rv_pro, "field 'rv_pro'", RecyclerView.class);
		target.fl_frag = Utils.findRequiredViewAsType(source, R.id.fl_frag, "field 'fl_frag'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'setClick'");
		target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
		// The view is kept so unbind can detach its listener.
		view7f0903f8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.setClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'setClick'");
		target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
		view7f09039f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.setClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		OpenStoreActivity target = this.target;
		// Clearing target first makes any later unbind call fail here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv_pro = null;
		target.fl_frag = null;
		target.tv_up = null;
		target.tv_next = null;

		view7f0903f8.setOnClickListener(null);
		view7f0903f8 = null;
		view7f09039f.setOnClickListener(null);
		view7f09039f = null;
	}
}
