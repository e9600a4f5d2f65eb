/*
 * Connects a DriversFragment to its inflated views: the constructor looks up the list, tabs,
 * search field, empty message and footer, and routes clicks on the search icon to searchListener
 * through a debouncing listener. unbind clears those fields and the click listener before
 * releasing the base bindings, and throws if called a second time.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.bratedex.titanup.R;

public class DriversFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DriversFragment target;

  /**
   * Keeps the search icon so unbind can remove its click listener.
   */
  private View view7f090123;

  public DriversFragment_ViewBinding(final DriversFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups leave a field null when the layout lacks that id, while findRequiredView
    // below throws if the search icon is absent.
    target.tlStatus = Utils.findOptionalViewAsType(source, R.id.tlStatus, "field 'tlStatus'", SegmentTabLayout.class);
    target.rvDrivers = Utils.findOptionalViewAsType(source, R.id.rvDrivers, "field 'rvDrivers'", RecyclerView.class);
    target.etSearch = Utils.findOptionalViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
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
    DriversFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlStatus = null;
    target.rvDrivers = null;
    target.etSearch = null;
    target.tvNoItems = null;
    target.footerView = null;

    view7f090123.setOnClickListener(null);
    view7f090123 = null;

    super.unbind();
  }
}
