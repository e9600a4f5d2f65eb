/*
 * The constructor assigns the three password fields through optional lookups and attaches
 * debouncing click listeners that call the activity's save, main-view and back handlers, keeping
 * each clicked view. unbind reverses this once: it nulls the fields, detaches the listeners and
 * throws on a second call.
 */
package com.bratedex.titanup.Activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;

/**
 * Links the layout views to ChangePasswordActivity fields and click handlers, and undoes it in
 * unbind. Written by hand: the annotation processor is not run.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewBtnSave;

  private View viewLlMainView;

  private View viewIvBack;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is the search root, so this constructor only works once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.vlOldPassword = Utils.findOptionalViewAsType(source, R.id.vlOldPassword, "field 'vlOldPassword'", ValidateEditText.class);
    target.vlNewPassword = Utils.findOptionalViewAsType(source, R.id.vlNewPassword, "field 'vlNewPassword'", ValidateEditText.class);
    target.vlConfirmPassword = Utils.findOptionalViewAsType(source, R.id.vlConfirmPassword, "field 'vlConfirmPassword'", ValidateEditText.class);
    // Unlike the optional field lookups above, a required lookup throws when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onChangePasswordListener'");
    // Kept so unbind can detach the listener.
    viewBtnSave = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs again, so a quick
    // double tap on save reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMainView, "method 'onMainClickListener'");
    viewLlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackListener'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackListener();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vlOldPassword = null;
    target.vlNewPassword = null;
    target.vlConfirmPassword = null;

    // Detaching the listeners drops their references to the activity, which each anonymous
    // listener captures.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewLlMainView.setOnClickListener(null);
    viewLlMainView = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
