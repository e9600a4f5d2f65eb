/*
 * Fills and clears a DriversHolder's two view fields: the constructor looks each up by id in the
 * source view, and unbind nulls them and drops the holder.
 */
package com.bratedex.titanup.Adapters.DriversAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class DriversHolder_ViewBinding implements Unbinder {
  private DriversHolder target;

  public DriversHolder_ViewBinding(DriversHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCheck = Utils.findOptionalViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    DriversHolder target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCheck = null;
  }
}
