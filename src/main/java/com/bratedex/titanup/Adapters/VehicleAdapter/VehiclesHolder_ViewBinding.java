/*
 * Fills a VehiclesHolder's tvTitle and ivCheck with the row's views, found by id, and sets them
 * back to null on unbind.
 */
package com.bratedex.titanup.Adapters.VehicleAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class VehiclesHolder_ViewBinding implements Unbinder {
  private VehiclesHolder target;

  @UiThread
  public VehiclesHolder_ViewBinding(VehiclesHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so a layout without that id leaves the field null instead of
    // failing.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCheck = Utils.findOptionalViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehiclesHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCheck = null;
  }
}
