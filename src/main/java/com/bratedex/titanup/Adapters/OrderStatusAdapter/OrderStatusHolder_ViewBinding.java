/*
 * Attaches an OrderStatusHolder to its row view. It finds each of the eight text views by id,
 * stores each one in the holder's matching field, and detaches them again in unbind.
 */
package com.bratedex.titanup.Adapters.OrderStatusAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class OrderStatusHolder_ViewBinding implements Unbinder {
  private OrderStatusHolder target;

  public OrderStatusHolder_ViewBinding(OrderStatusHolder target, View source) {
    this.target = target;

    // The optional lookup returns null, without throwing, for an id that is missing from the
    // inflated layout. This matters because the one holder serves five different status layouts.
    target.tvLoadOrder = Utils.findOptionalViewAsType(source, R.id.tvLoadOrder, "field 'tvLoadOrder'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvQty = Utils.findOptionalViewAsType(source, R.id.tvQty, "field 'tvQty'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvEntry = Utils.findOptionalViewAsType(source, R.id.tvEntry, "field 'tvEntry'", TextView.class);
    target.tvMeasure = Utils.findOptionalViewAsType(source, R.id.tvMeasure, "field 'tvMeasure'", TextView.class);
    target.tvExit = Utils.findOptionalViewAsType(source, R.id.tvExit, "field 'tvExit'", TextView.class);
    target.tvTruckTractor = Utils.findOptionalViewAsType(source, R.id.tvTruckTractor, "field 'tvTruckTractor'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusHolder target = this.target;
    // Reading and clearing target first means a repeated unbind throws IllegalStateException. The
    // fields are set to null afterwards, so the holder no longer references the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadOrder = null;
    target.tvTitle = null;
    target.tvQty = null;
    target.tvStatus = null;
    target.tvEntry = null;
    target.tvMeasure = null;
    target.tvExit = null;
    target.tvTruckTractor = null;
  }
}
