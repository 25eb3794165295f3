/*
 * Binds the views of a BankListAdapter.MyHolder row in ButterKnife's pattern. The constructor
 * looks up each of eight required views in the row by id and stores it in the matching holder
 * field, and unbind sets those fields back to null.
 */
package com.zenrovio.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BankListAdapter$MyHolder_ViewBinding implements Unbinder {
  private BankListAdapter.MyHolder target;

  public BankListAdapter$MyHolder_ViewBinding(BankListAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or has
    // another view type, so a changed layout fails at bind time.
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvCardPerson = Utils.findRequiredViewAsType(source, R.id.tv_card_person, "field 'tvCardPerson'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BankListAdapter.MyHolder target = this.target;
    // Because target is set to null on the first call, a second unbind throws; each binding must
    // be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ = null;
    target.iv_edit = null;
    target.tvBankName = null;
    target.tvBankType = null;
    target.tvCardPerson = null;
    target.tvCardNum = null;
    target.tvDel = null;
    target.main = null;
  }
}
