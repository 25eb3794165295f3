/*
 * Wires the password-change screen's views into its fields. The constructor finds each view by id
 * inside a root view and assigns it to the activity. For the three eye icons and the confirm
 * button it also installs a listener that forwards to onViewClicked. unbind reverses this, nulling
 * the activity's view fields and detaching the listeners, and it can run only once per binding.
 */
package com.zenrovio.pay.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class UpdatePassword_ViewBinding implements Unbinder {
  private UpdatePassword target;

  /**
   * The four Bound fields keep the clickable views only so that unbind can detach their listeners.
   * The edit texts take no clicks, so they need no such field.
   */
  private View ivPwdVisibleBound;

  private View ivPwdVisibleTwoBound;

  private View btnConfirmBound;

  private View ivOldPwdVisibleBound;

  @UiThread
  public UpdatePassword_ViewBinding(UpdatePassword target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePassword_ViewBinding(final UpdatePassword target, View source) {
    this.target = target;

    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
    View view;
    // The quoted description is used only in the error thrown when the id is missing or the view
    // is of another type.
    view = Utils.findRequiredView(source, R.id.iv_pwd_visible, "field 'ivPwdVisible' and method 'onViewClicked'");
    target.ivPwdVisible = Utils.castView(view, R.id.iv_pwd_visible, "field 'ivPwdVisible'", ImageView.class);
    ivPwdVisibleBound = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
    // confirm does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNewPwdTwo = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd_two, "field 'edtNewPwdTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_visible_two, "field 'ivPwdVisibleTwo' and method 'onViewClicked'");
    target.ivPwdVisibleTwo = Utils.castView(view, R.id.iv_pwd_visible_two, "field 'ivPwdVisibleTwo'", ImageView.class);
    ivPwdVisibleTwoBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edtOldPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_old_pwd_visible, "field 'ivOldPwdVisible' and method 'onViewClicked'");
    target.ivOldPwdVisible = Utils.castView(view, R.id.iv_old_pwd_visible, "field 'ivOldPwdVisible'", ImageView.class);
    ivOldPwdVisibleBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePassword target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewPwd = null;
    target.ivPwdVisible = null;
    target.edtNewPwdTwo = null;
    target.ivPwdVisibleTwo = null;
    target.btnConfirm = null;
    target.edtOldPwd = null;
    target.ivOldPwdVisible = null;

    ivPwdVisibleBound.setOnClickListener(null);
    ivPwdVisibleBound = null;
    ivPwdVisibleTwoBound.setOnClickListener(null);
    ivPwdVisibleTwoBound = null;
    btnConfirmBound.setOnClickListener(null);
    btnConfirmBound = null;
    ivOldPwdVisibleBound.setOnClickListener(null);
    ivOldPwdVisibleBound = null;
  }
}
