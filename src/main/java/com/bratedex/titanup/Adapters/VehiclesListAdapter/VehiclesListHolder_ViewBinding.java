/*
 * Fills a VehiclesListHolder's tvId, tvTitle and tvWeight with the row's views, found by id, and
 * sets them back to null on unbind.
 */
package com.bratedex.titanup.Adapters.VehiclesListAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class VehiclesListHolder_ViewBinding implements Unbinder {
  private VehiclesListHolder target;

  @UiThread
  public VehiclesListHolder_ViewBinding(VehiclesListHolder target, View source) {
    this.target = target;

    // These lookups are optional, so a row without a view of that id leaves the field null rather
    // than failing.
    target.tvId = Utils.findOptionalViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvWeight = Utils.findOptionalViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehiclesListHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvTitle = null;
    target.tvWeight = null;
  }
}
