/*
 * Connects PhotoFragment's annotated fields and click handler to views in its inflated layout, and
 * undoes that connection. The constructor looks up each required view by id and assigns the four
 * image views and four labels into the fragment. It also sets a debouncing click listener on each
 * of the four slot containers, and each listener forwards to setClick. The containers are kept in
 * fields so that unbind can detach their listeners; unbind then clears every reference and may be
 * called only once.
 */
package com.zenrovio.pay.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private PhotoFragment target;

  /**
   * These four fields hold the clickable slot containers only so that unbind can remove their
   * listeners later.
   */
  private View view7f0901d2;

  private View view7f0901dd;

  private View view7f0901d1;

  private View view7f0901dc;

  public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.iv_photo_together = Utils.findRequiredViewAsType(source, R.id.iv_photo_together, "field 'iv_photo_together'", ImageView.class);
    target.iv_store_pic = Utils.findRequiredViewAsType(source, R.id.iv_store_pic, "field 'iv_store_pic'", ImageView.class);
    target.iv_money_photo = Utils.findRequiredViewAsType(source, R.id.iv_money_photo, "field 'iv_money_photo'", ImageView.class);
    target.iv_store_inner_pic = Utils.findRequiredViewAsType(source, R.id.iv_store_inner_pic, "field 'iv_store_inner_pic'", ImageView.class);
    target.tv_edit_1 = Utils.findRequiredViewAsType(source, R.id.tv_edit_1, "field 'tv_edit_1'", TextView.class);
    target.tv_edit_2 = Utils.findRequiredViewAsType(source, R.id.tv_edit_2, "field 'tv_edit_2'", TextView.class);
    target.tv_edit_3 = Utils.findRequiredViewAsType(source, R.id.tv_edit_3, "field 'tv_edit_3'", TextView.class);
    target.tv_edit_4 = Utils.findRequiredViewAsType(source, R.id.tv_edit_4, "field 'tv_edit_4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_photo_together, "method 'setClick'");
    view7f0901d2 = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a fast double tap reaches setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_pic, "method 'setClick'");
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_photo, "method 'setClick'");
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_inner_pic, "method 'setClick'");
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo_together = null;
    target.iv_store_pic = null;
    target.iv_money_photo = null;
    target.iv_store_inner_pic = null;
    target.tv_edit_1 = null;
    target.tv_edit_2 = null;
    target.tv_edit_3 = null;
    target.tv_edit_4 = null;

    // Each anonymous listener holds target, so it is removed before the container reference is
    // dropped, leaving the views with no path back to the fragment.
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
