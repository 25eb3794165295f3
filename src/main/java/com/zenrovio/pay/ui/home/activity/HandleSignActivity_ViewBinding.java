/*
 * Wires HandleSignActivity's views with Butter Knife. It binds the signature drawing view to
 * mPathView and gives the confirm and clear text views click listeners that both call setClick.
 * The two views are kept in fields so unbind can remove their listeners, and unbind then clears
 * the activity's reference; calling unbind twice throws.
 */
package com.zenrovio.pay.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.zenrovio.pay.utils.LinePathView;

public class HandleSignActivity_ViewBinding implements Unbinder {
  private HandleSignActivity target;

  private View view7f090354;

  private View view7f09034a;

  public HandleSignActivity_ViewBinding(HandleSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The view with id "view" must be a LinePathView, or the typed lookup fails.
   */
  public HandleSignActivity_ViewBinding(final HandleSignActivity target, View source) {
    this.target = target;

    View view;
    target.mPathView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mPathView'", LinePathView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'setClick'");
    view7f090354 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on confirm does not start
    // two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'setClick'");
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandleSignActivity target = this.target;
    // Reaching this after a first unbind means target is already null, so the call throws instead
    // of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPathView = null;

    view7f090354.setOnClickListener(null);
    view7f090354 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
  }
}
