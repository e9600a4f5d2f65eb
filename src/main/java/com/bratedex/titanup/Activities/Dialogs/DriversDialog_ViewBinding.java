/*
 * Connects a DriversDialog to its inflated layout by filling the five view fields by id. The back
 * and search icons get debouncing click listeners that call tvBackListener and searchListener.
 * unbind reverses all of this and may run only once per binding.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class DriversDialog_ViewBinding implements Unbinder {
  private DriversDialog target;

  private View viewBack;

  private View viewSearch;

  public DriversDialog_ViewBinding(final DriversDialog target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave a field null when the layout lacks its id, but the two icons are
    // required, and a missing icon throws.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvDrivers = Utils.findOptionalViewAsType(source, R.id.rvDrivers, "field 'rvDrivers'", RecyclerView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'searchListener'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchListener();
      }
    });
  }

  /**
   * Nulls the target first so that a second call throws, then clears the fields and detaches both
   * click listeners so the views no longer reach the dialog.
   */
  @Override
  public void unbind() {
    DriversDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvDrivers = null;
    target.etSearch = null;
    target.tvNoItems = null;
    target.footerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
