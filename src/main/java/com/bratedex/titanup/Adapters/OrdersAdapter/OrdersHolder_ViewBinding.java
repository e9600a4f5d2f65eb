/*
 * Connects an OrdersHolder's text fields to the views of an order row and later disconnects them,
 * as ButterKnife's Unbinder. The constructor looks up each view id in the source view and stores
 * it in the matching holder field; unbind forgets the holder first and then clears all seven
 * fields.
 */
package com.bratedex.titanup.Adapters.OrdersAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class OrdersHolder_ViewBinding implements Unbinder {
  private OrdersHolder target;

  @UiThread
  public OrdersHolder_ViewBinding(OrdersHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so a row layout without one of these ids leaves that field null
    // instead of throwing.
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTransportType = Utils.findOptionalViewAsType(source, R.id.tvTransportType, "field 'tvTransportType'", TextView.class);
    target.tvOrderName = Utils.findOptionalViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvBuyer = Utils.findOptionalViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCurrency = Utils.findOptionalViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersHolder target = this.target;
    // Because target is set to null on the first call, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTransportType = null;
    target.tvOrderName = null;
    target.tvBuyer = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvCurrency = null;
  }
}
