/*
 * Binds the pending-orders refresh layout, order list and footer from the inflated layout into
 * PendingOrdersFragment after the base binding runs, and clears them again on unbind.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class PendingOrdersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PendingOrdersFragment target;

  public PendingOrdersFragment_ViewBinding(PendingOrdersFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is optional, so a layout without one of these ids leaves that field null instead
    // of failing.
    target.ordersRefreshLayout = Utils.findOptionalViewAsType(source, R.id.ordersRefreshLayout, "field 'ordersRefreshLayout'", SwipeRefreshLayout.class);
    target.rvOrders = Utils.findOptionalViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PendingOrdersFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersRefreshLayout = null;
    target.rvOrders = null;
    target.footerView = null;

    // The base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
