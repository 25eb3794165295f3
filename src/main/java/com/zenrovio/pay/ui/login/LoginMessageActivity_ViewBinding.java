package com.zenrovio.pay.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

/**
 * Binds LoginMessageActivity's fields and routes clicks on four views to its onViewClicked.
 */
public class LoginMessageActivity_ViewBinding implements Unbinder {
  private LoginMessageActivity target;

  private View view7f090085;

  private View view7f0903c6;

  private View view7f090376;

  private View view7f0901a3;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the full activity
   * layout.
   */
  public LoginMessageActivity_ViewBinding(LoginMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginMessageActivity_ViewBinding(final LoginMessageActivity target, View source) {
    this.target = target;

    View view;
    // The two edit fields are looked up by type only. Neither gets a listener, so unbind only
    // nulls them.
    target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", EditText.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_account, "field 'tvRegisterAccount' and method 'onViewClicked'");
    target.tvRegisterAccount = Utils.castView(view, R.id.tv_register_account, "field 'tvRegisterAccount'", TextView.class);
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvGetVerificationCode is bound as a field only. Taps on it do not reach onViewClicked.
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onViewClicked'");
    target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginMessageActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLoginAccount = null;
    target.edtVerificationCode = null;
    target.btnLogin = null;
    target.tvRegisterAccount = null;
    target.tvForgetPassword = null;
    target.tvGetVerificationCode = null;
    target.ivWechatLogin = null;

    // Each stored view has its listener removed, then the reference is dropped, so the views no
    // longer keep the activity reachable.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
  }
}
