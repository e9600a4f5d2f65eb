/*
 * Connects the dialog's fields to views in its inflated layout and routes back-button clicks to
 * tvBackListener. unbind undoes this.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class YearsLoadOrdersDialog_ViewBinding implements Unbinder {
  private YearsLoadOrdersDialog target;

  private View view2131296515;

  @UiThread
  public YearsLoadOrdersDialog_ViewBinding(final YearsLoadOrdersDialog target, View source) {
    this.target = target;

    View view;
    // The three fields are optional, so a layout without them leaves the field null instead of
    // failing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvYears = Utils.findOptionalViewAsType(source, R.id.rvYears, "field 'rvYears'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    // ivBack is required, and binding fails with an exception if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    view2131296515 = view;
    // The debouncing listener ignores taps that come too close after one another, so a double tap
    // does not call tvBackListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YearsLoadOrdersDialog target = this.target;
    // A second unbind call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvYears = null;
    target.tvNoItems = null;

    // Removing the click listener drops the reference to the dialog that the click handler held.
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
