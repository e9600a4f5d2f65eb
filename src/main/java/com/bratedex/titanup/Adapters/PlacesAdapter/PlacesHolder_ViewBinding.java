/*
 * Binds the place row's title and check-mark views by id, and clears them on unbind.
 */
package com.bratedex.titanup.Adapters.PlacesAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class PlacesHolder_ViewBinding implements Unbinder {
  private PlacesHolder target;

  @UiThread
  public PlacesHolder_ViewBinding(PlacesHolder target, View source) {
    this.target = target;

    // Optional lookup: if an id is absent from the layout, the field is left null.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCheck = Utils.findOptionalViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacesHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCheck = null;
  }
}
