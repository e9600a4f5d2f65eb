/*
 * Connects and disconnects the five text fields of a DriversListHolder: the constructor finds each
 * by its id in the source view and assigns it, while unbind clears the target reference and then
 * every field.
 */
package com.bratedex.titanup.Adapters.DriversListAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class DriversListHolder_ViewBinding implements Unbinder {
  private DriversListHolder target;

  public DriversListHolder_ViewBinding(DriversListHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is absent from the layout.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findOptionalViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvTruckTractor = Utils.findOptionalViewAsType(source, R.id.tvTruckTractor, "field 'tvTruckTractor'", TextView.class);
    target.tvPassport = Utils.findOptionalViewAsType(source, R.id.tvPassport, "field 'tvPassport'", TextView.class);
    target.tvCard = Utils.findOptionalViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
  }

  @Override
  public void unbind() {
    DriversListHolder target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.tvTruckTractor = null;
    target.tvPassport = null;
    target.tvCard = null;
  }
}
