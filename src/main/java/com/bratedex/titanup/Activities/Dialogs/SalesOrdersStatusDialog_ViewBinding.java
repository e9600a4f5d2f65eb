/*
 * Wires a SalesOrdersStatusDialog to its view. Three optional views are written into the dialog's
 * fields, and the required back button gets a debouncing click listener that calls tvBackListener.
 * unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class SalesOrdersStatusDialog_ViewBinding implements Unbinder {
  private SalesOrdersStatusDialog target;

  private View view7f090103;

  public SalesOrdersStatusDialog_ViewBinding(SalesOrdersStatusDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvStatuses = Utils.findOptionalViewAsType(source, R.id.rvStatuses, "field 'rvStatuses'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    // findRequiredView throws if ivBack is missing, so the layout must contain it; that is why
    // unbind can detach its listener without a null check.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
  }

  @Override
  public void unbind() {
    SalesOrdersStatusDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvStatuses = null;
    target.tvNoItems = null;

    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
