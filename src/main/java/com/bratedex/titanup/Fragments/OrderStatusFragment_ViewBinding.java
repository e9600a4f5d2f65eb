/*
 * Binds OrderStatusFragment's list and empty-state views after the base bindings, and clears them
 * again on unbind. Both lookups are optional, so a layout without those ids leaves the fields null
 * instead of throwing.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class OrderStatusFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderStatusFragment target;

  public OrderStatusFragment_ViewBinding(OrderStatusFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvOrder = Utils.findOptionalViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.tvNoItems = null;

    super.unbind();
  }
}
