/*
 * Extends the base screen binding with the tab strip and pager fields of the orders screen. The
 * base constructor binds the inherited fields first, and unbind clears this class's two fields
 * before handing over to the base unbind.
 */
package com.bratedex.titanup.Fragments.OrdersFragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.bratedex.titanup.Fragments.BaseFragment_ViewBinding;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.LayoutPager;

public class OrdersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrdersFragment target;

  @UiThread
  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tlTabs = Utils.findOptionalViewAsType(source, R.id.tlOrdersTabs, "field 'tlTabs'", SegmentTabLayout.class);
    target.lpOrders = Utils.findOptionalViewAsType(source, R.id.lpOrders, "field 'lpOrders'", LayoutPager.class);
  }

  @Override
  public void unbind() {
    OrdersFragment target = this.target;
    // A repeated unbind throws before the base unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.lpOrders = null;

    super.unbind();
  }
}
