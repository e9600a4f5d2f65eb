/*
 * Connects a RoutesDialog to its inflated layout. The constructor assigns the five view fields and
 * gives the back and search icons click listeners that call tvBackListener and searchListener, and
 * unbind reverses all of this. The field lookups are optional, so a missing view leaves its field
 * null, while both icons are required and a missing one makes findRequiredView throw.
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

public class RoutesDialog_ViewBinding implements Unbinder {
  private RoutesDialog target;

  private View ivBackView;

  private View ivSearchView;

  @UiThread
  public RoutesDialog_ViewBinding(final RoutesDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvRoutes = Utils.findOptionalViewAsType(source, R.id.rvRoutes, "field 'rvRoutes'", RecyclerView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so rapid taps
    // don't run the handler twice.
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
    RoutesDialog target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRoutes = null;
    target.etSearch = null;
    target.tvNoItems = null;
    target.footerView = null;

    // Detaching the listeners drops their references to the dialog.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
