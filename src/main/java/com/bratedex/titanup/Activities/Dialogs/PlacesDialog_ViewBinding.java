/*
 * Connects a PlacesDialog to its layout. The title, list, search field and empty-state text are
 * looked up as optional views, so any of them may be left null, while the back and search icons
 * are required and get debouncing click listeners that call tvBackListener and searchListener.
 * unbind nulls the fields and detaches both listeners, and it can run only once.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class PlacesDialog_ViewBinding implements Unbinder {
  private PlacesDialog target;

  private View view7f090103;

  private View view7f090123;

  public PlacesDialog_ViewBinding(PlacesDialog target, View source) {
    this.target = target;

    // An optional lookup stores null when the layout lacks the id; PlacesDialog uses these fields
    // without null checks.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvPlaces = Utils.findOptionalViewAsType(source, R.id.rvPlaces, "field 'rvPlaces'", RecyclerView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    View view;
    // A required lookup, so a layout without this icon fails here instead of leaving the view
    // null.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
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
    PlacesDialog target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvPlaces = null;
    target.etSearch = null;
    target.tvNoItems = null;

    // Both icons were required at bind time, so their fields are non-null here and need no checks.
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
