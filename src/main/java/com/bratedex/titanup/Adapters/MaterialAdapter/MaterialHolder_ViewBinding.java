/*
 * ButterKnife binding for MaterialHolder: the constructor resolves each of the nine view ids in
 * the row and assigns it to the matching holder field, and unbind sets all nine back to null so
 * the holder no longer references the views.
 */
package com.bratedex.titanup.Adapters.MaterialAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class MaterialHolder_ViewBinding implements Unbinder {
  private MaterialHolder target;

  @UiThread
  public MaterialHolder_ViewBinding(MaterialHolder target, View source) {
    this.target = target;

    // Each lookup is optional: an id missing from the layout leaves that field null instead of
    // throwing, and the view is cast to TextView, with the quoted field name used in the error if
    // the cast fails.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProof = Utils.findOptionalViewAsType(source, R.id.tvProof, "field 'tvProof'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvQty = Utils.findOptionalViewAsType(source, R.id.tvQty, "field 'tvQty'", TextView.class);
    target.tvPlace = Utils.findOptionalViewAsType(source, R.id.tvPlace, "field 'tvPlace'", TextView.class);
    target.tvDriver = Utils.findOptionalViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.tvDisposition = Utils.findOptionalViewAsType(source, R.id.tvDisposition, "field 'tvDisposition'", TextView.class);
    target.tvAmountNoTax = Utils.findOptionalViewAsType(source, R.id.tvAmountNoTax, "field 'tvAmountNoTax'", TextView.class);
    target.tvTruckTractor = Utils.findOptionalViewAsType(source, R.id.tvTruckTractor, "field 'tvTruckTractor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared so the views can still be nulled
    // through it; a second call finds null and throws.
    MaterialHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProof = null;
    target.tvDate = null;
    target.tvQty = null;
    target.tvPlace = null;
    target.tvDriver = null;
    target.tvDisposition = null;
    target.tvAmountNoTax = null;
    target.tvTruckTractor = null;
  }
}
