/*
 * Binds OrderDetailsFragment's view fields and section click handlers from a root view, and
 * releases them in unbind. The constructor runs the base binding first and assigns each field
 * through an optional lookup, so absent ids leave fields null. For five clickable containers it
 * attaches debounced listeners that call the matching handler methods on the fragment. The views
 * that got listeners are kept here so unbind can detach them after clearing every field, and the
 * base unbind runs last.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.ContainerLinearLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OrderDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderDetailsFragment target;

  /**
   * Views that received a click listener; each stays null when its id is missing from the layout,
   * and unbind checks for that before clearing the listener.
   */
  private View llSalesOrderView;
  private View llOrderInfoView;
  private View llProductsView;
  private View llLoadOrdersView;
  private View llStatusTimelineView;

  /**
   * target is final so the anonymous click listeners below can call its handler methods.
   */
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.expandableOrderInfo = Utils.findOptionalViewAsType(source, R.id.expandableOrderInfo, "field 'expandableOrderInfo'", ExpandableLayout.class);
    target.ivStatus = Utils.findOptionalViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvOrderId = Utils.findOptionalViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    // llSalesOrder is both a bound field and a click target, so it is looked up once and the same
    // view is cast for the field and reused for the listener.
    view = source.findViewById(R.id.llSalesOrder);
    target.llSalesOrder = Utils.castView(view, R.id.llSalesOrder, "field 'llSalesOrder'", ContainerLinearLayout.class);
    if (view != null) {
      llSalesOrderView = view;
      // The debouncing listener filters taps fired in quick succession, so a double tap doesn't
      // run the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.llSalesOrderListener();
        }
      });
    }
    target.etSalesOrderId = Utils.findOptionalViewAsType(source, R.id.etSalesOrderId, "field 'etSalesOrderId'", TextView.class);
    target.tvStatusText = Utils.findOptionalViewAsType(source, R.id.tvStatusText, "field 'tvStatusText'", TextView.class);
    target.etBuyer = Utils.findOptionalViewAsType(source, R.id.etBuyer, "field 'etBuyer'", TextView.class);
    target.etTransporter = Utils.findOptionalViewAsType(source, R.id.etTransporter, "field 'etTransporter'", TextView.class);
    target.etTransportType = Utils.findOptionalViewAsType(source, R.id.etTransportType, "field 'etTransportType'", TextView.class);
    target.etTransportRoute = Utils.findOptionalViewAsType(source, R.id.etTransportRoute, "field 'etTransportRoute'", TextView.class);
    target.etDriver = Utils.findOptionalViewAsType(source, R.id.etDriver, "field 'etDriver'", TextView.class);
    target.etVehicle = Utils.findOptionalViewAsType(source, R.id.etVehicle, "field 'etVehicle'", TextView.class);
    target.etPlaceOfDelivery = Utils.findOptionalViewAsType(source, R.id.etPlaceOfDelivery, "field 'etPlaceOfDelivery'", TextView.class);
    target.etAddress = Utils.findOptionalViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.etTrailer = Utils.findOptionalViewAsType(source, R.id.etTrailer, "field 'etTrailer'", TextView.class);
    target.etTrailerTruck = Utils.findOptionalViewAsType(source, R.id.etTrailerTruck, "field 'etTrailerTruck'", TextView.class);
    target.expandableProducts = Utils.findOptionalViewAsType(source, R.id.expandableProducts, "field 'expandableProducts'", ExpandableLayout.class);
    target.ivOrderInfoArrow = Utils.findOptionalViewAsType(source, R.id.ivOrderInfoArrow, "field 'ivOrderInfoArrow'", ImageView.class);
    target.ivProductsArrow = Utils.findOptionalViewAsType(source, R.id.ivProductsArrow, "field 'ivProductsArrow'", ImageView.class);
    target.rvDetails = Utils.findOptionalViewAsType(source, R.id.rvDetails, "field 'rvDetails'", RecyclerView.class);
    target.expandableOrders = Utils.findOptionalViewAsType(source, R.id.expandableOrders, "field 'expandableOrders'", ExpandableLayout.class);
    target.ivLoadOrdersArrow = Utils.findOptionalViewAsType(source, R.id.ivLoadOrdersArrow, "field 'ivLoadOrdersArrow'", ImageView.class);
    target.rvOrders = Utils.findOptionalViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
    target.tvNoArticles = Utils.findOptionalViewAsType(source, R.id.tvNoArticles, "field 'tvNoArticles'", TextView.class);
    target.tvNoOrders = Utils.findOptionalViewAsType(source, R.id.tvNoOrders, "field 'tvNoOrders'", TextView.class);
    target.llTransporter = Utils.findOptionalViewAsType(source, R.id.llTransporter, "field 'llTransporter'", LinearLayout.class);
    target.llTransportRoute = Utils.findOptionalViewAsType(source, R.id.llTransportRoute, "field 'llTransportRoute'", LinearLayout.class);
    target.llDriver = Utils.findOptionalViewAsType(source, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
    target.llVehicle = Utils.findOptionalViewAsType(source, R.id.llVehicle, "field 'llVehicle'", LinearLayout.class);
    target.llTimeline = Utils.findOptionalViewAsType(source, R.id.llTimeline, "field 'llTimeline'", LinearLayout.class);
    target.expandableStatusTimeline = Utils.findOptionalViewAsType(source, R.id.expandableStatusTimeline, "field 'expandableStatusTimeline'", ExpandableLayout.class);
    target.rvStatusTimeline = Utils.findOptionalViewAsType(source, R.id.rvStatusTimeline, "field 'rvStatusTimeline'", RecyclerView.class);
    target.ivStatusArrow = Utils.findOptionalViewAsType(source, R.id.ivStatusArrow, "field 'ivStatusArrow'", ImageView.class);
    target.llLongitude = Utils.findOptionalViewAsType(source, R.id.llLongitude, "field 'llLongitude'", LinearLayout.class);
    target.llLatitude = Utils.findOptionalViewAsType(source, R.id.llLatitude, "field 'llLatitude'", LinearLayout.class);
    target.etLongitude = Utils.findOptionalViewAsType(source, R.id.etLongitude, "field 'etLongitude'", TextView.class);
    target.etLatitude = Utils.findOptionalViewAsType(source, R.id.etLatitude, "field 'etLatitude'", TextView.class);
    target.etDisposition = Utils.findOptionalViewAsType(source, R.id.etDisposition, "field 'etDisposition'", TextView.class);
    target.etTerminal = Utils.findOptionalViewAsType(source, R.id.etTerminal, "field 'etTerminal'", TextView.class);
    // The four section headers from here on get click handlers only and are assigned to no
    // fragment field.
    view = source.findViewById(R.id.llOrderInfo);
    if (view != null) {
      llOrderInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.llOrderInfoListener();
        }
      });
    }
    view = source.findViewById(R.id.llProducts);
    if (view != null) {
      llProductsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.llProductsListener();
        }
      });
    }
    // The load orders header calls llOrdersListener, whose name differs from the view id.
    view = source.findViewById(R.id.llLoadOrders);
    if (view != null) {
      llLoadOrdersView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.llOrdersListener();
        }
      });
    }
    view = source.findViewById(R.id.llStatusTimeline);
    if (view != null) {
      llStatusTimelineView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.llStatusTimelineListener();
        }
      });
    }
  }

  @Override
  public void unbind() {
    OrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the guard above and
    // throw.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy it is releasing.
    target.expandableOrderInfo = null;
    target.ivStatus = null;
    target.tvOrderId = null;
    target.llSalesOrder = null;
    target.etSalesOrderId = null;
    target.tvStatusText = null;
    target.etBuyer = null;
    target.etTransporter = null;
    target.etTransportType = null;
    target.etTransportRoute = null;
    target.etDriver = null;
    target.etVehicle = null;
    target.etPlaceOfDelivery = null;
    target.etAddress = null;
    target.etTrailer = null;
    target.etTrailerTruck = null;
    target.expandableProducts = null;
    target.ivOrderInfoArrow = null;
    target.ivProductsArrow = null;
    target.rvDetails = null;
    target.expandableOrders = null;
    target.ivLoadOrdersArrow = null;
    target.rvOrders = null;
    target.tvNoArticles = null;
    target.tvNoOrders = null;
    target.llTransporter = null;
    target.llTransportRoute = null;
    target.llDriver = null;
    target.llVehicle = null;
    target.llTimeline = null;
    target.expandableStatusTimeline = null;
    target.rvStatusTimeline = null;
    target.ivStatusArrow = null;
    target.llLongitude = null;
    target.llLatitude = null;
    target.etLongitude = null;
    target.etLatitude = null;
    target.etDisposition = null;
    target.etTerminal = null;

    // The listeners capture target, so removing them cuts the link from the views back to the
    // fragment.
    if (llSalesOrderView != null) {
      llSalesOrderView.setOnClickListener(null);
      llSalesOrderView = null;
    }
    if (llOrderInfoView != null) {
      llOrderInfoView.setOnClickListener(null);
      llOrderInfoView = null;
    }
    if (llProductsView != null) {
      llProductsView.setOnClickListener(null);
      llProductsView = null;
    }
    if (llLoadOrdersView != null) {
      llLoadOrdersView.setOnClickListener(null);
      llLoadOrdersView = null;
    }
    if (llStatusTimelineView != null) {
      llStatusTimelineView.setOnClickListener(null);
      llStatusTimelineView = null;
    }

    // The base binding is released only after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
