/*
 * Binds the views of a NewSalesOrderFragment layout to the fragment's fields, including two
 * segment tab layouts, article and terminal lists, and sum, funds and currency labels. It also
 * routes ten clickable views to listener methods on the fragment. Compared with the order binding,
 * llBuyer is bound as a ContainerLinearLayout, btnCreate and ivAddArticle are kept as fields, and
 * the route handler sits on llTransportRoute. Construction fills fields and listeners in one pass
 * and remembers every view it gave a listener. A single later unbind clears all fields, detaches
 * those listeners and then calls the base binding's unbind.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.ContainerLinearLayout;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

public class NewSalesOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held from construction until unbind; its null state is the only guard against unbinding twice.
   */
  private NewSalesOrderFragment target;

  /**
   * The view... fields match the ten clickable views one to one; a field stays null when its id is
   * missing from the inflated layout, and unbind relies on that to skip it.
   */
  private View view2131230881;

  private View view2131230745;

  private View view2131230783;

  private View view2131231013;

  private View view2131230962;

  private View view2131231007;

  private View view2131230967;

  private View view2131230968;

  private View view2131230969;

  private View view2131230865;

  public NewSalesOrderFragment_ViewBinding(final NewSalesOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The layout's tlTabs feeds the fragment's tlOrderDetails field, while tlTabsSingle keeps its
    // own name; both are optional and become null when the layout omits them.
    target.tlOrderDetails = Utils.findOptionalViewAsType(source, R.id.tlTabs, "field 'tlOrderDetails'", SegmentTabLayout.class);
    target.tlTabsSingle = Utils.findOptionalViewAsType(source, R.id.tlTabsSingle, "field 'tlTabsSingle'", SegmentTabLayout.class);
    target.tvBuyer = Utils.findOptionalViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", ValidateTextView.class);
    target.tvDriver = Utils.findOptionalViewAsType(source, R.id.tvDriver, "field 'tvDriver'", ValidateTextView.class);
    target.tvVehicle = Utils.findOptionalViewAsType(source, R.id.tvVehicle, "field 'tvVehicle'", ValidateTextView.class);
    target.tvDeliveryDate = Utils.findOptionalViewAsType(source, R.id.tvDeliveryDate, "field 'tvDeliveryDate'", ValidateTextView.class);
    target.tvDeliveryTime = Utils.findOptionalViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", ValidateTextView.class);
    target.tvPlace = Utils.findOptionalViewAsType(source, R.id.tvPlace, "field 'tvPlace'", ValidateTextView.class);
    // etAddress is bound as ValidateEditText here; if the layout's etAddress has an incompatible
    // type, the lookup throws IllegalStateException naming the field.
    target.etAddress = Utils.findOptionalViewAsType(source, R.id.etAddress, "field 'etAddress'", ValidateEditText.class);
    target.tvRoute = Utils.findOptionalViewAsType(source, R.id.tvRoute, "field 'tvRoute'", ValidateTextView.class);
    target.etTrailer = Utils.findOptionalViewAsType(source, R.id.etTrailer, "field 'etTrailer'", ValidateEditText.class);
    target.etTrailerTruck = Utils.findOptionalViewAsType(source, R.id.etTrailerTruck, "field 'etTrailerTruck'", ValidateEditText.class);
    target.llOwn = Utils.findOptionalViewAsType(source, R.id.llOwn, "field 'llOwn'", LinearLayout.class);
    target.llOrganized = Utils.findOptionalViewAsType(source, R.id.llOrganized, "field 'llOrganized'", LinearLayout.class);
    target.rvArticles = Utils.findOptionalViewAsType(source, R.id.rvArticles, "field 'rvArticles'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    // llBuyer is looked up once and reused: the cast to ContainerLinearLayout fills the field, and
    // the same reference, if present, receives the click listener and is saved for unbind.
    view = source.findViewById(R.id.llBuyer);
    target.llBuyer = Utils.castView(view, R.id.llBuyer, "field 'llBuyer'", ContainerLinearLayout.class);
    if (view != null) {
      view2131230881 = view;
      // The anonymous listener holds the final target parameter, so it stays tied to this fragment
      // until unbind removes it from the view; as a DebouncingOnClickListener it also drops a
      // repeat click that lands before the current one has completed.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buyerListener();
        }
      });
    }
    target.tvSum = Utils.findOptionalViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.tvCurrency = Utils.findOptionalViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
    target.ivBuyer = Utils.findOptionalViewAsType(source, R.id.ivBuyer, "field 'ivBuyer'", ImageView.class);
    target.llTabs = Utils.findOptionalViewAsType(source, R.id.llTabs, "field 'llTabs'", LinearLayout.class);
    target.flTransportType = Utils.findOptionalViewAsType(source, R.id.flTransportType, "field 'flTransportType'", FrameLayout.class);
    target.tvTransportType = Utils.findOptionalViewAsType(source, R.id.tvTransportType, "field 'tvTransportType'", ValidateTextView.class);
    target.articlesValidationLayout = Utils.findOptionalViewAsType(source, R.id.articlesValidationLayout, "field 'articlesValidationLayout'", ValidateView.class);
    target.tvFunds = Utils.findOptionalViewAsType(source, R.id.tvFunds, "field 'tvFunds'", TextView.class);
    target.tvFundsCurrency = Utils.findOptionalViewAsType(source, R.id.tvFundsCurrency, "field 'tvFundsCurrency'", TextView.class);
    target.llOrigin = Utils.findOptionalViewAsType(source, R.id.llOrigin, "field 'llOrigin'", LinearLayout.class);
    target.tvOrigin = Utils.findOptionalViewAsType(source, R.id.tvOrigin, "field 'tvOrigin'", TextView.class);
    target.llCreditInfo = Utils.findOptionalViewAsType(source, R.id.llCreditInfo, "field 'llCreditInfo'", LinearLayout.class);
    // ivAddArticle is both a field and the trigger for articleListener; without this id in the
    // layout, ivAddArticle and view2131230745 both end up null and there is no listener to detach.
    view = source.findViewById(R.id.ivAddArticle);
    target.ivAddArticle = Utils.castView(view, R.id.ivAddArticle, "field 'ivAddArticle'", ImageView.class);
    if (view != null) {
      view2131230745 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.articleListener();
        }
      });
    }
    view = source.findViewById(R.id.btnCreate);
    // btnCreate is cast to TextView, so a view with this id must be a TextView or a subclass of
    // it, otherwise castView throws IllegalStateException.
    target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", TextView.class);
    if (view != null) {
      view2131230783 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.createListener();
        }
      });
    }
    target.tvTransportSum = Utils.findOptionalViewAsType(source, R.id.tvTransportSum, "field 'tvTransportSum'", TextView.class);
    target.tvTransportCurrency = Utils.findOptionalViewAsType(source, R.id.tvTransportCurrency, "field 'tvTransportCurrency'", TextView.class);
    // Route selection is attached to the whole llTransportRoute row, which is also stored on the
    // fragment.
    view = source.findViewById(R.id.llTransportRoute);
    target.llTransportRoute = Utils.castView(view, R.id.llTransportRoute, "field 'llTransportRoute'", LinearLayout.class);
    if (view != null) {
      view2131231013 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.routeListener();
        }
      });
    }
    target.flDisposition = Utils.findOptionalViewAsType(source, R.id.flDisposition, "field 'flDisposition'", FrameLayout.class);
    target.etDisposition = Utils.findOptionalViewAsType(source, R.id.etDisposition, "field 'etDisposition'", ValidateEditText.class);
    target.rvTerminals = Utils.findOptionalViewAsType(source, R.id.rvTerminals, "field 'rvTerminals'", RecyclerView.class);
    target.llTerminals = Utils.findOptionalViewAsType(source, R.id.llTerminals, "field 'llTerminals'", LinearLayout.class);
    target.flTerminal = Utils.findOptionalViewAsType(source, R.id.flTerminal, "field 'flTerminal'", FrameLayout.class);
    target.tvTerminal = Utils.findOptionalViewAsType(source, R.id.tvTerminal, "field 'tvTerminal'", ValidateTextView.class);
    // From here on, the driver, vehicle, delivery date, delivery time, place and container rows
    // only get listeners; their views go into the binding's own fields for unbind and are never
    // assigned to the fragment. For example, a layout without llDeliveryTime leaves view2131230968
    // null, and no click can then reach deliveryTimeListener.
    view = source.findViewById(R.id.llDriver);
    if (view != null) {
      view2131230962 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.driverListener();
        }
      });
    }
    view = source.findViewById(R.id.llVehicle);
    if (view != null) {
      view2131231007 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.vehicleListener();
        }
      });
    }
    view = source.findViewById(R.id.llDeliveryDate);
    if (view != null) {
      view2131230967 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deliveryDateListener();
        }
      });
    }
    view = source.findViewById(R.id.llDeliveryTime);
    if (view != null) {
      view2131230968 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.deliveryTimeListener();
        }
      });
    }
    view = source.findViewById(R.id.llPlaceOfDelivery);
    if (view != null) {
      view2131230969 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.placeListener();
        }
      });
    }
    view = source.findViewById(R.id.llContainer);
    if (view != null) {
      view2131230865 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.containerListener();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Taking a local copy before clearing this.target keeps the fragment reachable for the
    // remaining field resets.
    NewSalesOrderFragment target = this.target;
    // Calling unbind on an already cleared binding throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset, including llBuyer, ivAddArticle and
    // btnCreate, which also carry listeners, so the fragment keeps no reference to the old view
    // tree.
    target.tlOrderDetails = null;
    target.tlTabsSingle = null;
    target.tvBuyer = null;
    target.tvDriver = null;
    target.tvVehicle = null;
    target.tvDeliveryDate = null;
    target.tvDeliveryTime = null;
    target.tvPlace = null;
    target.etAddress = null;
    target.tvRoute = null;
    target.etTrailer = null;
    target.etTrailerTruck = null;
    target.llOwn = null;
    target.llOrganized = null;
    target.rvArticles = null;
    target.tvNoItems = null;
    target.llBuyer = null;
    target.tvSum = null;
    target.tvCurrency = null;
    target.ivBuyer = null;
    target.llTabs = null;
    target.flTransportType = null;
    target.tvTransportType = null;
    target.articlesValidationLayout = null;
    target.tvFunds = null;
    target.tvFundsCurrency = null;
    target.llOrigin = null;
    target.tvOrigin = null;
    target.llCreditInfo = null;
    target.ivAddArticle = null;
    target.btnCreate = null;
    target.tvTransportSum = null;
    target.tvTransportCurrency = null;
    target.llTransportRoute = null;
    target.flDisposition = null;
    target.etDisposition = null;
    target.rvTerminals = null;
    target.llTerminals = null;
    target.flTerminal = null;
    target.tvTerminal = null;

    // Listeners are removed in the same order they were attached; the null checks skip ids that
    // were absent at bind time, and clearing each field after detaching means the binding itself
    // no longer holds those views.
    if (view2131230881 != null) {
      view2131230881.setOnClickListener(null);
      view2131230881 = null;
    }
    if (view2131230745 != null) {
      view2131230745.setOnClickListener(null);
      view2131230745 = null;
    }
    if (view2131230783 != null) {
      view2131230783.setOnClickListener(null);
      view2131230783 = null;
    }
    if (view2131231013 != null) {
      view2131231013.setOnClickListener(null);
      view2131231013 = null;
    }
    if (view2131230962 != null) {
      view2131230962.setOnClickListener(null);
      view2131230962 = null;
    }
    if (view2131231007 != null) {
      view2131231007.setOnClickListener(null);
      view2131231007 = null;
    }
    if (view2131230967 != null) {
      view2131230967.setOnClickListener(null);
      view2131230967 = null;
    }
    if (view2131230968 != null) {
      view2131230968.setOnClickListener(null);
      view2131230968 = null;
    }
    if (view2131230969 != null) {
      view2131230969.setOnClickListener(null);
      view2131230969 = null;
    }
    if (view2131230865 != null) {
      view2131230865.setOnClickListener(null);
      view2131230865 = null;
    }

    // The base binding's unbind runs only after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}
