/*
 * Binds and unbinds the holder's four TextViews. The constructor looks each one up by id in the
 * row view, and unbind sets them back to null.
 */
package com.bratedex.titanup.Adapters.PendingOrdersAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class PendingOrdersHolder_ViewBinding implements Unbinder {
  private PendingOrdersHolder target;

  @UiThread
  public PendingOrdersHolder_ViewBinding(PendingOrdersHolder target, View source) {
    this.target = target;

    // These are optional lookups, so a layout without one of these ids leaves that field null. The
    // adapter would then fail when it calls setText on it.
    target.tvNum = Utils.findOptionalViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTransporter = Utils.findOptionalViewAsType(source, R.id.tvTransporter, "field 'tvTransporter'", TextView.class);
    target.tvBuyer = Utils.findOptionalViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", TextView.class);
    target.tvTransportType = Utils.findOptionalViewAsType(source, R.id.tvTransportType, "field 'tvTransportType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingOrdersHolder target = this.target;
    // Clearing target first means a second unbind throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTransporter = null;
    target.tvBuyer = null;
    target.tvTransportType = null;
  }
}
