/*
 * Links TransportRoutesFragment's five view fields and its search click handler to views found by
 * id, and undoes those links on unbind. The constructor runs the base binding first, then fills
 * the fields and sets a click listener on the search icon that calls searchListener. unbind may
 * run only once.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class TransportRoutesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TransportRoutesFragment target;

  private View view7f090123;

  @UiThread
  public TransportRoutesFragment_ViewBinding(TransportRoutesFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when the layout has no view with that id.
    target.rvTransportRoutes = Utils.findOptionalViewAsType(source, R.id.rvTransportRoutes, "field 'rvTransportRoutes'", RecyclerView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    target.rvTerminals = Utils.findOptionalViewAsType(source, R.id.rvTerminals, "field 'rvTerminals'", RecyclerView.class);
    View view;
    // The search icon is required, so a layout without it makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'searchListener'");
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchListener();
      }
    });
  }

  @Override
  public void unbind() {
    TransportRoutesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransportRoutes = null;
    target.etSearch = null;
    target.tvNoItems = null;
    target.footerView = null;
    target.rvTerminals = null;

    // Removing the listener stops the icon from holding a reference to the fragment.
    view7f090123.setOnClickListener(null);
    view7f090123 = null;

    super.unbind();
  }
}
