/*
 * Connects VehiclesDialog to its inflated layout by filling the five view fields and routing
 * clicks on ivBack and ivSearch to tvBackListener and searchListener. The constructor does all the
 * wiring, and unbind undoes it once, clearing the fields, the click listeners and its own
 * reference to the dialog.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class VehiclesDialog_ViewBinding implements Unbinder {
  private VehiclesDialog target;

  private View ivBackView;

  private View ivSearchView;

  @UiThread
  public VehiclesDialog_ViewBinding(VehiclesDialog target, View source) {
    this.target = target;

    // Optional lookups leave a field null when its id is missing from the layout. The two click
    // targets use findRequiredView, which throws instead.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvVehicles = Utils.findOptionalViewAsType(source, R.id.rvVehicles, "field 'rvVehicles'", RecyclerView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not trigger
    // the back action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'searchListener'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehiclesDialog target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvVehicles = null;
    target.etSearch = null;
    target.tvNoItems = null;
    target.footerView = null;

    // Removing the click listeners lets the views stop holding references to the dialog.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
