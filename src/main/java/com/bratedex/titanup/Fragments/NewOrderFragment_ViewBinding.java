/*
 * Binds the views of a NewOrderFragment layout to the fragment's fields and wires nine clickable
 * views to listener methods on the fragment. The constructor runs once per layout. The base
 * binding handles its own views first, then every lookup here tolerates a missing id by leaving
 * that field or listener null. The binding remembers each view it gave a listener. A single later
 * unbind clears the fragment's view fields, detaches those listeners and then hands over to the
 * base binding.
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
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

public class NewOrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound, non-null from construction until the first unbind, which uses a null
   * here to reject a repeated call.
   */
  private NewOrderFragment target;

  /**
   * Each view... field holds the one view that received a click listener, or stays null if the
   * layout has no such id, so unbind detaches only listeners that were actually set.
   */
  private View view2131230865;

  private View view2131230881;

  private View view2131230933;

  private View view2131230962;

  private View view2131230969;

  private View view2131231007;

  private View view2131231006;

  private View view2131230783;

  private View view2131230788;

  public NewOrderFragment_ViewBinding(final NewOrderFragment target, View source) {
    // The base binding runs first, so any views it binds are in place before this class fills the
    // fragment-specific fields.
    super(target, source);

    this.target = target;

    View view;
    // findOptionalViewAsType returns null when the id is absent from this layout and throws
    // IllegalStateException when the view exists but has another type; the quoted field name only
    // appears in that error message.
    target.tlOrderDetails = Utils.findOptionalViewAsType(source, R.id.tlTabs, "field 'tlOrderDetails'", SegmentTabLayout.class);
    target.flOrderInfo = Utils.findOptionalViewAsType(source, R.id.flOrderInfo, "field 'flOrderInfo'", FrameLayout.class);
    target.tvBuyer = Utils.findOptionalViewAsType(source, R.id.tvBuyer, "field 'tvBuyer'", ValidateTextView.class);
    target.tvTransportType = Utils.findOptionalViewAsType(source, R.id.tvTransportType, "field 'tvTransportType'", ValidateTextView.class);
    target.tvPlace = Utils.findOptionalViewAsType(source, R.id.tvPlace, "field 'tvPlace'", ValidateTextView.class);
    target.etAddress = Utils.findOptionalViewAsType(source, R.id.etAddress, "field 'etAddress'", ValidateTextView.class);
    target.tvDriver = Utils.findOptionalViewAsType(source, R.id.tvDriver, "field 'tvDriver'", ValidateTextView.class);
    target.tvVehicle = Utils.findOptionalViewAsType(source, R.id.tvVehicle, "field 'tvVehicle'", ValidateTextView.class);
    target.tvTransporter = Utils.findOptionalViewAsType(source, R.id.tvTransporter, "field 'tvTransporter'", ValidateTextView.class);
    target.tvRoute = Utils.findOptionalViewAsType(source, R.id.tvRoute, "field 'tvRoute'", ValidateTextView.class);
    target.etTrailer = Utils.findOptionalViewAsType(source, R.id.etTrailer, "field 'etTrailer'", ValidateEditText.class);
    target.etTrailerTruck = Utils.findOptionalViewAsType(source, R.id.etTrailerTruck, "field 'etTrailerTruck'", ValidateEditText.class);
    target.llOrganized = Utils.findOptionalViewAsType(source, R.id.llOrganized, "field 'llOrganized'", LinearLayout.class);
    target.rvArticles = Utils.findOptionalViewAsType(source, R.id.rvArticles, "field 'rvArticles'", RecyclerView.class);
    target.tvNoItems = Utils.findOptionalViewAsType(source, R.id.tvNoItems, "field 'tvNoItems'", TextView.class);
    target.ivBuyer = Utils.findOptionalViewAsType(source, R.id.ivBuyer, "field 'ivBuyer'", ImageView.class);
    target.ivPlace = Utils.findOptionalViewAsType(source, R.id.ivPlace, "field 'ivPlace'", ImageView.class);
    target.ivTransporter = Utils.findOptionalViewAsType(source, R.id.ivTransporter, "field 'ivTransporter'", ImageView.class);
    // For views that both fill a field and take a click, the view is looked up once and the same
    // reference is cast into the field and kept for unbinding; castView passes a null view
    // through, so a layout without ivRoute leaves both the field and view2131230933 null and sets
    // no listener.
    view = source.findViewById(R.id.ivRoute);
    target.ivRoute = Utils.castView(view, R.id.ivRoute, "field 'ivRoute'", ImageView.class);
    if (view != null) {
      view2131230933 = view;
      // DebouncingOnClickListener drops clicks that arrive before the one in progress has finished
      // on the main thread, so a quick double tap on ivRoute calls routeListener once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The listener captures the constructor's final target parameter, not the field, so it
          // keeps calling the same fragment even after unbind nulls this.target; unbind therefore
          // has to detach it from the view.
          target.routeListener();
        }
      });
    }
    target.ivDriver = Utils.findOptionalViewAsType(source, R.id.ivDriver, "field 'ivDriver'", ImageView.class);
    target.ivVehicle = Utils.findOptionalViewAsType(source, R.id.ivVehicle, "field 'ivVehicle'", ImageView.class);
    view = source.findViewById(R.id.llBuyer);
    target.llBuyer = Utils.castView(view, R.id.llBuyer, "field 'llBuyer'", LinearLayout.class);
    if (view != null) {
      view2131230881 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buyerListener();
        }
      });
    }
    target.llTransportRoute = Utils.findOptionalViewAsType(source, R.id.llTransportRoute, "field 'llTransportRoute'", LinearLayout.class);
    view = source.findViewById(R.id.llPlaceOfDelivery);
    target.llPlaceOfDelivery = Utils.castView(view, R.id.llPlaceOfDelivery, "field 'llPlaceOfDelivery'", LinearLayout.class);
    if (view != null) {
      view2131230969 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.placeListener();
        }
      });
    }
    view = source.findViewById(R.id.llDriver);
    target.llDriver = Utils.castView(view, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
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
    target.llVehicle = Utils.castView(view, R.id.llVehicle, "field 'llVehicle'", LinearLayout.class);
    if (view != null) {
      view2131231007 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.vehicleListener();
        }
      });
    }
    target.tvSum = Utils.findOptionalViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    target.tvCurrency = Utils.findOptionalViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
    target.articlesValidationLayout = Utils.findOptionalViewAsType(source, R.id.articlesValidationLayout, "field 'articlesValidationLayout'", ValidateView.class);
    target.flDisposition = Utils.findOptionalViewAsType(source, R.id.flDisposition, "field 'flDisposition'", FrameLayout.class);
    target.etDisposition = Utils.findOptionalViewAsType(source, R.id.etDisposition, "field 'etDisposition'", ValidateEditText.class);
    // llTransporter, btnCreate, btnSave and llContainer are wired for clicks without being
    // assigned to any fragment field; each view is kept only in the binding's own field so unbind
    // can remove its listener.
    view = source.findViewById(R.id.llTransporter);
    if (view != null) {
      view2131231006 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.transporterListener();
        }
      });
    }
    view = source.findViewById(R.id.btnCreate);
    if (view != null) {
      view2131230783 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.createListener();
        }
      });
    }
    view = source.findViewById(R.id.btnSave);
    if (view != null) {
      view2131230788 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.saveListener();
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
    // The fragment is copied to a local before this.target is cleared, so the field can be nulled
    // first and the rest of the method still reaches the fragment.
    NewOrderFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds references into the
    // old view hierarchy, and later reads of these fields see null rather than stale views.
    target.tlOrderDetails = null;
    target.flOrderInfo = null;
    target.tvBuyer = null;
    target.tvTransportType = null;
    target.tvPlace = null;
    target.etAddress = null;
    target.tvDriver = null;
    target.tvVehicle = null;
    target.tvTransporter = null;
    target.tvRoute = null;
    target.etTrailer = null;
    target.etTrailerTruck = null;
    target.llOrganized = null;
    target.rvArticles = null;
    target.tvNoItems = null;
    target.ivBuyer = null;
    target.ivPlace = null;
    target.ivTransporter = null;
    target.ivRoute = null;
    target.ivDriver = null;
    target.ivVehicle = null;
    target.llBuyer = null;
    target.llTransportRoute = null;
    target.llPlaceOfDelivery = null;
    target.llDriver = null;
    target.llVehicle = null;
    target.tvSum = null;
    target.tvCurrency = null;
    target.articlesValidationLayout = null;
    target.flDisposition = null;
    target.etDisposition = null;

    // Each saved view drops its listener and its reference is cleared; a view absent at bind time,
    // for example no ivRoute in the layout, left view2131230933 null and is skipped.
    if (view2131230933 != null) {
      view2131230933.setOnClickListener(null);
      view2131230933 = null;
    }
    if (view2131230881 != null) {
      view2131230881.setOnClickListener(null);
      view2131230881 = null;
    }
    if (view2131230969 != null) {
      view2131230969.setOnClickListener(null);
      view2131230969 = null;
    }
    if (view2131230962 != null) {
      view2131230962.setOnClickListener(null);
      view2131230962 = null;
    }
    if (view2131231007 != null) {
      view2131231007.setOnClickListener(null);
      view2131231007 = null;
    }
    if (view2131231006 != null) {
      view2131231006.setOnClickListener(null);
      view2131231006 = null;
    }
    if (view2131230783 != null) {
      view2131230783.setOnClickListener(null);
      view2131230783 = null;
    }
    if (view2131230788 != null) {
      view2131230788.setOnClickListener(null);
      view2131230788 = null;
    }
    if (view2131230865 != null) {
      view2131230865.setOnClickListener(null);
      view2131230865 = null;
    }

    // The base binding unbinds last, after this class has released everything it set.
    super.unbind();
  }
}
