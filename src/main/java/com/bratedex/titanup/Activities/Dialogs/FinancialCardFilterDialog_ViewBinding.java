/*
 * Connects a FinancialCardFilterDialog to its views: four fields are looked up by id, and six
 * clickable rows and labels are wired to the dialog's handler methods through debouncing
 * listeners. Every lookup here is optional, so a layout lacking an id leaves that field null or
 * that click unwired instead of failing. unbind clears the fields and detaches only the listeners
 * that were attached, and a second unbind throws.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class FinancialCardFilterDialog_ViewBinding implements Unbinder {
  private FinancialCardFilterDialog target;

  private View viewBuyer;

  private View viewDateFrom;

  private View viewDateTo;

  private View viewApply;

  private View viewClear;

  private View viewClose;

  /**
   * Searches from the dialog window's decor view, which holds the content only after
   * setContentView has run.
   */
  public FinancialCardFilterDialog_ViewBinding(FinancialCardFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinancialCardFilterDialog_ViewBinding(final FinancialCardFilterDialog target, View source) {
    this.target = target;

    View view;
    // These fields stay null after binding when the layout lacks their ids.
    target.tvBuyer = Utils.findOptionalViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", TextView.class);
    target.tvDateFrom = Utils.findOptionalViewAsType(source, R.id.tvDateFrom, "field 'tvDateFrom'", TextView.class);
    target.tvDateTo = Utils.findOptionalViewAsType(source, R.id.tvDateTo, "field 'tvDateTo'", TextView.class);
    target.llBuyer = Utils.findOptionalViewAsType(source, R.id.llBuyer, "field 'llBuyer'", LinearLayout.class);
    // Each clickable view is looked up with findViewById and wired only if found. The reference is
    // kept so that unbind can detach its listener.
    view = source.findViewById(R.id.rlBuyer);
    if (view != null) {
      viewBuyer = view;
      // The debouncing listener ignores clicks that arrive before its reset, which it posts to the
      // main thread after the previous click.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buyerClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlDateFrom);
    if (view != null) {
      viewDateFrom = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateFromClicked();
        }
      });
    }
    view = source.findViewById(R.id.rlDateTo);
    if (view != null) {
      viewDateTo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.dateToClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvApply);
    if (view != null) {
      viewApply = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.applyClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvClear);
    if (view != null) {
      viewClear = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deleteClicked();
        }
      });
    }
    view = source.findViewById(R.id.tvClose);
    if (view != null) {
      viewClose = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeClicked();
        }
      });
    }
  }

  /**
   * Clearing target first makes a repeat call throw, and the null checks skip views that were
   * absent at bind time.
   */
  @Override
  public void unbind() {
    FinancialCardFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyer = null;
    target.tvDateFrom = null;
    target.tvDateTo = null;
    target.llBuyer = null;

    if (viewBuyer != null) {
      viewBuyer.setOnClickListener(null);
      viewBuyer = null;
    }
    if (viewDateFrom != null) {
      viewDateFrom.setOnClickListener(null);
      viewDateFrom = null;
    }
    if (viewDateTo != null) {
      viewDateTo.setOnClickListener(null);
      viewDateTo = null;
    }
    if (viewApply != null) {
      viewApply.setOnClickListener(null);
      viewApply = null;
    }
    if (viewClear != null) {
      viewClear.setOnClickListener(null);
      viewClear = null;
    }
    if (viewClose != null) {
      viewClose.setOnClickListener(null);
      viewClose = null;
    }
  }
}
