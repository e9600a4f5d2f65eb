/*
 * ButterKnife binding for MaterialTitleHolder: the constructor finds the three text views and the
 * icon by id and stores them in the holder, and unbind nulls all four.
 */
package com.bratedex.titanup.Adapters.MaterialAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class MaterialTitleHolder_ViewBinding implements Unbinder {
  private MaterialTitleHolder target;

  @UiThread
  public MaterialTitleHolder_ViewBinding(MaterialTitleHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null if its id is missing; the icon is cast to ImageView, the
    // others to TextView.
    target.tvMaterialTitle = Utils.findOptionalViewAsType(source, R.id.tvMaterialTitle, "field 'tvMaterialTitle'", TextView.class);
    target.tvTotalQty = Utils.findOptionalViewAsType(source, R.id.tvTotalQty, "field 'tvTotalQty'", TextView.class);
    target.tvTotal = Utils.findOptionalViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.ivSymbol = Utils.findOptionalViewAsType(source, R.id.ivSymbol, "field 'ivSymbol'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialTitleHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaterialTitle = null;
    target.tvTotalQty = null;
    target.tvTotal = null;
    target.ivSymbol = null;
  }
}
