/*
 * Binds the list, the empty-state text and the footer of the client usage layout to a
 * ClientUsageFragment after the base views, and clears them again before the base views on unbind.
 * Ids missing from the layout leave their fields null.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class ClientUsageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClientUsageFragment target;

  public ClientUsageFragment_ViewBinding(ClientUsageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvClientUsage = Utils.findOptionalViewAsType(source, R.id.rvClientUsage, "field 'rvClientUsage'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientUsageFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClientUsage = null;
    target.tvNoItems = null;
    target.footerView = null;

    super.unbind();
  }
}
