/*
 * Binds the fragment's list, footer, swipe-refresh and empty-text fields to views found by id
 * under the given root, and clears those fields again on unbind. The lookups are optional, so a
 * view missing from the layout leaves its field null instead of failing the bind.
 */
package com.bratedex.titanup.Fragments.OrdersFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;

public class LoadOrdersFragment_ViewBinding implements Unbinder {
  private LoadOrdersFragment target;

  @UiThread
  public LoadOrdersFragment_ViewBinding(LoadOrdersFragment target, View source) {
    this.target = target;

    target.rvOrders = Utils.findOptionalViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.footerView = Utils.findOptionalViewAsType(source, R.id.footerView, "field 'footerView'", LinearLayout.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadOrdersFragment target = this.target;
    // A second unbind throws rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrders = null;
    target.footerView = null;
    target.swipeRefresh = null;
    target.tvNoItems = null;
  }
}
