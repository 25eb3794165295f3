/*
 * Looks up the registration screen's views by id, stores them in fields of a RegisterActivity, and
 * sends clicks on four of them to its onViewClicked. Each clickable view is also kept here so
 * unbind can remove its listener after the target's fields are cleared. A binding can be unbound
 * only once.
 */
package com.zenrovio.pay.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrovio.pay.R;

/**
 * Binds the registration views; back, get-code, register and the privacy link go to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it and treats null as already unbound.
   */
  private RegisterActivity target;

  private View imgBackView;

  private View tvGetVerificationCodeView;

  private View tvAgreementSecretView;

  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so this form needs setContentView to have run, or
    // findRequiredView throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only for the error message when the id is missing or the view
    // has the wrong class.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so quick taps in
    // the same main-loop turn, even on different views, reach onViewClicked once; the activity
    // tells views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAgreementService gets no listener, so this binding handles no tap on it and unbind only
    // nulls its field.
    target.tvAgreementService = Utils.findRequiredViewAsType(source, R.id.tv_agreement_service, "field 'tvAgreementService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_secret, "field 'tvAgreementSecret' and method 'onViewClicked'");
    target.tvAgreementSecret = Utils.castView(view, R.id.tv_agreement_secret, "field 'tvAgreementSecret'", TextView.class);
    tvAgreementSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four inputs are bound without listeners.
    target.edtRegisterAccount = Utils.findRequiredViewAsType(source, R.id.edt_register_account, "field 'edtRegisterAccount'", EditText.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    target.edtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'edtRegisterPassword'", EditText.class);
    target.edtRegisterPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.edt_register_password_affirm, "field 'edtRegisterPasswordAffirm'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvGetVerificationCode = null;
    target.tvAgreementService = null;
    target.tvAgreementSecret = null;
    target.btnRegister = null;
    target.edtRegisterAccount = null;
    target.edtVerificationCode = null;
    target.edtRegisterPassword = null;
    target.edtRegisterPasswordAffirm = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvAgreementSecretView.setOnClickListener(null);
    tvAgreementSecretView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
