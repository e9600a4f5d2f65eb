/*
 * Binds PreviewImageFragment's order-id text and picture from the inflated layout and clears them
 * on unbind; the base binding is set up first and cleared last.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class PreviewImageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PreviewImageFragment target;

  public PreviewImageFragment_ViewBinding(PreviewImageFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when its id is missing from the layout.
    target.tvOrderId = Utils.findOptionalViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.ivPicture = Utils.findOptionalViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreviewImageFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.ivPicture = null;

    super.unbind();
  }
}
