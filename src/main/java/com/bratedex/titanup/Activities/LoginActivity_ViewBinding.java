/*
 * Connects LoginActivity to its layout. Views with click handlers (llMainView, btnLogin,
 * tvLoadOrder, tvForgotPassword) are required and throw if missing. Where the activity also has a
 * field for one of them, the same view is cast and stored. ivLogo, tvInfo, vlUser, vlPass and
 * rvLanguages are optional and stay null when absent. Each click goes through a
 * DebouncingOnClickListener to one activity method. The clickable views are kept so unbind can
 * remove their listeners after clearing every bound field.
 */
package com.bratedex.titanup.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090158;

  private View view7f090071;

  private View view7f0902ac;

  private View view7f0902a5;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole decor view, so it must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the click handler and the llMainView field; castView throws if the
    // view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llMainView, "method 'onMainClickListener'");
    target.llMainView = Utils.castView(view, R.id.llMainView, "field 'llMainView'", LinearLayout.class);
    view7f090158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainClickListener();
      }
    });
    // ivLogo is optional: if the layout lacks it, the field stays null instead of throwing.
    target.ivLogo = Utils.findOptionalViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginListener'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoadOrder, "method 'loadOrderListener'");
    target.tvLoadOrder = Utils.castView(view, R.id.tvLoadOrder, "field 'tvLoadOrder'", TextView.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadOrderListener();
      }
    });
    target.tvInfo = Utils.findOptionalViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.vlUser = Utils.findOptionalViewAsType(source, R.id.vlUser, "field 'vlUser'", ValidateEditText.class);
    target.vlPass = Utils.findOptionalViewAsType(source, R.id.vlPass, "field 'vlPass'", ValidateEditText.class);
    target.rvLanguages = Utils.findOptionalViewAsType(source, R.id.rvLanguages, "field 'rvLanguages'", RecyclerView.class);
    // tvForgotPassword has no field in the activity, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotListener'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotListener();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the field references so the activity no longer holds these views.
    target.llMainView = null;
    target.ivLogo = null;
    target.btnLogin = null;
    target.tvLoadOrder = null;
    target.tvInfo = null;
    target.vlUser = null;
    target.vlPass = null;
    target.rvLanguages = null;

    // Removing the listeners stops the views from reaching the activity through them.
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
  }
}
