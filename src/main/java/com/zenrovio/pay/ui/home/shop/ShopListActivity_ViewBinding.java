/*
 * Butter Knife binding for ShopListActivity. It looks up the RecyclerView and the refresh layout
 * by id in the source view and writes them into the activity's fields. unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.zenrovio.pay.ui.home.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    target.rvShopListShowView = Utils.findRequiredViewAsType(source, R.id.rv_shop_list_show_view, "field 'rvShopListShowView'", RecyclerView.class);
    target.srlShopListRefreshAndMore = Utils.findRequiredViewAsType(source, R.id.srl_shop_list_refresh_and_more, "field 'srlShopListRefreshAndMore'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the exception above.
    this.target = null;

    target.rvShopListShowView = null;
    target.srlShopListRefreshAndMore = null;
  }
}
