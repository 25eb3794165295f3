/*
 * Wires ElecSignActivity's views with Butter Knife: it looks up the WebView and the check icon by
 * id and stores them in the activity's fields. It also gives the check icon, the confirm button
 * and the label text a click listener that forwards to setClick. The found views are kept in
 * fields so unbind can detach their listeners and clear the activity's references, and unbind may
 * run only once.
 */
package com.zenrovio.pay.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class ElecSignActivity_ViewBinding implements Unbinder {
  private ElecSignActivity target;

  private View view7f090180;

  private View view7f090080;

  private View view7f0903f6;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set before
   * this runs.
   */
  public ElecSignActivity_ViewBinding(ElecSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElecSignActivity_ViewBinding(final ElecSignActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The check icon is both a bound field and a click target, so it is found once, then cast to
    // ImageView and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'setClick'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    view7f090180 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm does not
    // open the signature screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'setClick'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txt, "method 'setClick'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElecSignActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target was already set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.iv_check = null;

    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
  }
}
