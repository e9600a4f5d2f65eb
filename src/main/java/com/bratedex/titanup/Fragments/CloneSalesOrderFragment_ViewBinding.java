/*
 * Binds the delivery date and time fields of the clone layout to a CloneSalesOrderFragment. It
 * wires four clickable ids to its handlers: the date row, the time row, the clone button and the
 * cancel button. Each clickable view that is found is kept in a field so unbind can remove its
 * listener; ids absent from the layout are skipped. Base bindings are made first and released
 * last.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;

public class CloneSalesOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CloneSalesOrderFragment target;

  private View llDeliveryDateView;

  private View llDeliveryTimeView;

  private View btnCloneView;

  private View btnCancelView;

  public CloneSalesOrderFragment_ViewBinding(final CloneSalesOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvDeliveryDate = Utils.findOptionalViewAsType(source, R.id.tvDeliveryDate, "field 'tvDeliveryDate'", ValidateTextView.class);
    target.tvDeliveryTime = Utils.findOptionalViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", ValidateTextView.class);
    // The view variable is reused for each lookup; a null result means no listener is set and no
    // reference is kept.
    view = source.findViewById(R.id.llDeliveryDate);
    if (view != null) {
      llDeliveryDateView = view;
      // Debouncing ignores repeat taps until it resets on the main thread, so one tap on the row
      // makes one call to deliveryDateListener.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deliveryDateListener();
        }
      });
    }
    view = source.findViewById(R.id.llDeliveryTime);
    if (view != null) {
      llDeliveryTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deliveryTimeListener();
        }
      });
    }
    view = source.findViewById(R.id.btnClone);
    if (view != null) {
      btnCloneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cloneListener();
        }
      });
    }
    view = source.findViewById(R.id.btnCancel);
    if (view != null) {
      btnCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancelListener();
        }
      });
    }
  }

  @Override
  public void unbind() {
    CloneSalesOrderFragment target = this.target;
    // target is the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryDate = null;
    target.tvDeliveryTime = null;

    // Removing each listener releases its reference to the fragment.
    if (llDeliveryDateView != null) {
      llDeliveryDateView.setOnClickListener(null);
      llDeliveryDateView = null;
    }
    if (llDeliveryTimeView != null) {
      llDeliveryTimeView.setOnClickListener(null);
      llDeliveryTimeView = null;
    }
    if (btnCloneView != null) {
      btnCloneView.setOnClickListener(null);
      btnCloneView = null;
    }
    if (btnCancelView != null) {
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
    }

    super.unbind();
  }
}
