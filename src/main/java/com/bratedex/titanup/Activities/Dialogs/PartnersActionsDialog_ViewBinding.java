/*
 * Connects a PartnersActionsDialog to its views. It finds the set-limit and remove-limit rows and
 * a cancel view inside a source view, stores the rows in the dialog's fields, and attaches
 * debouncing click listeners that call the dialog's matching handler methods. unbind reverses
 * this: it nulls the fields, detaches each listener that was attached, and can run only once.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class PartnersActionsDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a second unbind finds null and throws.
   */
  private PartnersActionsDialog target;

  /**
   * Kept only so unbind can detach this row's listener; it stays null when the source had no such
   * view.
   */
  private View view7f09016c;

  private View view7f090168;

  private View view7f090274;

  public PartnersActionsDialog_ViewBinding(PartnersActionsDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's window must already
    // exist when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PartnersActionsDialog_ViewBinding(final PartnersActionsDialog target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.llSetDailyLimit);
    target.llSetDailyLimit = Utils.castView(view, R.id.llSetDailyLimit, "field 'llSetDailyLimit'", LinearLayout.class);
    // The lookup may return null, so a listener is attached only when the view exists; otherwise
    // the field is left null and unbind skips it.
    if (view != null) {
      view7f09016c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setDailyLimitClicked();
        }
      });
    }
    view = source.findViewById(R.id.llRemoveDailyLimit);
    target.llRemoveDailyLimit = Utils.castView(view, R.id.llRemoveDailyLimit, "field 'llRemoveDailyLimit'", LinearLayout.class);
    if (view != null) {
      view7f090168 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.removeDailyLimitClicked();
        }
      });
    }
    // The cancel view is not stored in any dialog field; only its click is wired, to
    // cancelDialogClicked.
    view = source.findViewById(R.id.tvCancel);
    if (view != null) {
      view7f090274 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancelDialogClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PartnersActionsDialog target = this.target;
    // Guards against unbinding twice by checking the target before clearing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSetDailyLimit = null;
    target.llRemoveDailyLimit = null;

    if (view7f09016c != null) {
      view7f09016c.setOnClickListener(null);
      view7f09016c = null;
    }
    if (view7f090168 != null) {
      view7f090168.setOnClickListener(null);
      view7f090168 = null;
    }
    if (view7f090274 != null) {
      view7f090274.setOnClickListener(null);
      view7f090274 = null;
    }
  }
}
