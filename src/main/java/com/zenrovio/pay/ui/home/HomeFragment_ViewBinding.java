/*
 * Generated ButterKnife binding for HomeFragment. The constructor finds each required view under
 * the given root and writes it into the fragment's fields. It attaches debouncing listeners that
 * forward clicks on four views to setClick along with the tapped view. unbind reverses all of
 * this. There is only the root-taking constructor, so the caller supplies the fragment's inflated
 * view.
 */
package com.zenrovio.pay.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.zenrovio.pay.utils.MarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvSellerOpenView;

  private View tvStoreListView;

  private View tvStudentView;

  private View tvGetMoreShopView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_seller_open, "field 'tv_seller_open' and method 'setClick'");
    target.tv_seller_open = Utils.castView(view, R.id.tv_seller_open, "field 'tv_seller_open'", TextView.class);
    // Each clickable view is also kept in this binding so unbind can detach its listener later.
    tvSellerOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so setClick can tell the four buttons apart by id.
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_list, "field 'tv_store_list' and method 'setClick'");
    target.tv_store_list = Utils.castView(view, R.id.tv_store_list, "field 'tv_store_list'", TextView.class);
    tvStoreListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'tv_student' and method 'setClick'");
    target.tv_student = Utils.castView(view, R.id.tv_student, "field 'tv_student'", TextView.class);
    tvStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.mv = Utils.findRequiredViewAsType(source, R.id.mv, "field 'mv'", MarqueeView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
    // tv_get_more_shop has no field in the fragment, so it is found only to attach the listener.
    // The description names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_get_more_shop, "method 'setClick'");
    tvGetMoreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to this view tree, which is no longer
    // valid once it has been torn down.
    target.recyclerView = null;
    target.rl_back = null;
    target.tv_seller_open = null;
    target.tv_store_list = null;
    target.tv_student = null;
    target.mv = null;
    target.tv_all_money = null;
    target.center_title = null;
    target.srl_layout = null;

    // Listeners are removed through the views kept here, which is the only route to
    // tv_get_more_shop because the fragment holds no field for it.
    tvSellerOpenView.setOnClickListener(null);
    tvSellerOpenView = null;
    tvStoreListView.setOnClickListener(null);
    tvStoreListView = null;
    tvStudentView.setOnClickListener(null);
    tvStudentView = null;
    tvGetMoreShopView.setOnClickListener(null);
    tvGetMoreShopView = null;
  }
}
