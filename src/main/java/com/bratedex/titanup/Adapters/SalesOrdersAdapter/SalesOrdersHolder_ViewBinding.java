/*
 * Fills in the text fields of a SalesOrdersHolder from a row view and clears them again on unbind.
 * It can be used for only one bind and unbind cycle.
 */
package com.bratedex.titanup.Adapters.SalesOrdersAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class SalesOrdersHolder_ViewBinding implements Unbinder {
  private SalesOrdersHolder target;

  public SalesOrdersHolder_ViewBinding(SalesOrdersHolder target, View source) {
    this.target = target;

    // An optional lookup leaves a field null instead of throwing when the inflated layout has no
    // view with that id, so one binding can serve every row layout.
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTransportType = Utils.findOptionalViewAsType(source, R.id.tvTransportType, "field 'tvTransportType'", TextView.class);
    target.tvOrderName = Utils.findOptionalViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvBuyer = Utils.findOptionalViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCurrency = Utils.findOptionalViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesOrdersHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call is caught by the check above.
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
