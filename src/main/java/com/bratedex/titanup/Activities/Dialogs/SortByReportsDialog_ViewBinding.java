/*
 * Connects SortByReportsDialog to its inflated layout. The constructor fills the dialog's three
 * view fields and routes ivBack clicks to tvBackListener. unbind clears those references, and
 * calling it a second time throws IllegalStateException.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class SortByReportsDialog_ViewBinding implements Unbinder {
  private SortByReportsDialog target;

  private View view7f090103;

  @UiThread
  public SortByReportsDialog_ViewBinding(SortByReportsDialog target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent from the layout.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvSortBy = Utils.findOptionalViewAsType(source, R.id.rvSortBy, "field 'rvSortBy'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    // The back button is required: if ivBack is missing, the lookup throws instead of returning
    // null.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'tvBackListener'");
    view7f090103 = view;
    // The debouncing listener drops clicks that follow too closely, so quick repeat taps do not
    // start the fade-out twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvBackListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortByReportsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail instead of running again.
    this.target = null;

    target.tvTitle = null;
    target.rvSortBy = null;
    target.tvNoItems = null;

    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
