/*
 * Binds the two views of MaterialCardFragment on top of the base bindings. The constructor looks
 * up the RecyclerView and TextView by id in the inflated source view, and unbind clears them and
 * the base bindings.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class MaterialCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MaterialCardFragment target;

  public MaterialCardFragment_ViewBinding(MaterialCardFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null rather than throwing when the id is absent from
    // source.
    target.rvMaterial = Utils.findOptionalViewAsType(source, R.id.rvMaterial, "field 'rvMaterial'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialCardFragment target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMaterial = null;
    target.tvNoItems = null;

    super.unbind();
  }
}
