/*
 * Connects YearsDialog to its inflated layout by filling the three view fields and routing ivBack
 * clicks to tvBackListener; unbind undoes this once.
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

public class YearsDialog_ViewBinding implements Unbinder {
  private YearsDialog target;

  private View ivBackView;

  @UiThread
  public YearsDialog_ViewBinding(YearsDialog target, View source) {
    this.target = target;

    // Optional lookups leave fields null for missing ids, while the required ivBack lookup throws
    // if that view is absent.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvYears = Utils.findOptionalViewAsType(source, R.id.rvYears, "field 'rvYears'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    ivBackView = view;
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
    YearsDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvYears = null;
    target.tvNoItems = null;

    // Clearing the click listener stops the back view from holding a reference to the dialog.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
