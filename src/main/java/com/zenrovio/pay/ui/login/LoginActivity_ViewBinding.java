/*
 * Connects LoginActivity's annotated fields and its click handler to views found under a root
 * view, and later disconnects them. The one-argument constructor uses the window's decor view as
 * that root. Each of the six clickable views gets a DebouncingOnClickListener that forwards to
 * onViewClicked, and the view is also kept in a field of this class so unbind() can detach the
 * listener. unbind() clears the target's view fields and these listeners, and it can run only
 * once.
 */
package com.zenrovio.pay.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a second unbind is detected.
   */
  private LoginActivity target;

  private View view7f09038f;

  private View view7f090391;

  private View view7f09037a;

  private View view7f090180;

  private View view7f0903ec;

  private View view7f0903b5;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing under source. The description string names the
    // field and method, so the error points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f09038f = view;
    // The debouncing listener ignores a tap made while an earlier click is still pending, so a
    // quick double tap on login does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are only looked up and cast to their field types.
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", TextView.class);
    target.edt_account = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edt_account'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tv_login_type' and method 'onViewClicked'");
    target.tv_login_type = Utils.castView(view, R.id.tv_login_type, "field 'tv_login_type'", TextView.class);
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tv_get_verification_code' and method 'onViewClicked'");
    target.tv_get_verification_code = Utils.castView(view, R.id.tv_get_verification_code, "field 'tv_get_verification_code'", TextView.class);
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
    target.ll_check_code = Utils.findRequiredViewAsType(source, R.id.ll_check_code, "field 'll_check_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onViewClicked'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_text and tv_pro have no field in LoginActivity. The reference kept here exists only so
    // unbind() can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'onViewClicked'");
    view7f0903ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pro, "method 'onViewClicked'");
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view tree.
    target.tv_login = null;
    target.edt_code = null;
    target.edt_account = null;
    target.edit_pwd = null;
    target.tv_login_type = null;
    target.tv_get_verification_code = null;
    target.ll_pwd = null;
    target.ll_check_code = null;
    target.iv_check = null;

    // All six view fields were set in the constructor, so each one is non-null here until it is
    // cleared.
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
  }
}
