/*
 * Connects ForgotPasswordActivity to its layout. The constructor looks up vlEmail as an optional
 * view that may stay null. It also looks up three clickable views that must exist, and routes
 * their clicks through DebouncingOnClickListener to the activity's handler methods. Those views
 * are kept in fields so unbind can detach the listeners and clear the activity's reference; unbind
 * works once, and a second call throws.
 */
package com.bratedex.titanup.Activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f090077;

  private View view7f090158;

  private View view7f09013b;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // This form searches the whole window's decor view, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup: a missing vlEmail leaves the field null, while findRequiredView below
    // throws when a clickable view is absent.
    target.vlEmail = Utils.findOptionalViewAsType(source, R.id.vlEmail, "field 'vlEmail'", ValidateEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendMail, "method 'onForgotPasswordListener'");
    view7f090077 = view;
    // The debouncing listener lets a quick double tap call the handler only once, which limits
    // duplicate reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMainView, "method 'onMainClickListener'");
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.llBackToLogin, "method 'onBackToLoginListener'");
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToLoginListener();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Clearing target before anything else makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vlEmail = null;

    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
  }
}
