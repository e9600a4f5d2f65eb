/*
 * Connects the fields of SalesOrderDetailsFragment to views in its inflated layout and routes
 * clicks on four views to the fragment's handlers. Each field lookup is optional, so a view
 * missing from the layout leaves the field null instead of failing. Views that receive click
 * listeners are kept in fields so that unbind can detach them. unbind clears every field and
 * listener it set and may run only once; a second call throws.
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

import net.cachapa.expandablelayout.ExpandableLayout;

public class SalesOrderDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Fragment being bound; set to null in unbind, which also serves as the already-unbound guard.
     */
    private SalesOrderDetailsFragment target;
    /**
     * These four hold the clickable views so unbind can remove their listeners; each stays null
     * when its view is absent.
     */
    private View view7f09014d;
    private View view7f09015a;
    private View view7f090165;
    private View view7f090155;

    /**
     * The base binding runs first and binds the inherited fields; then this class binds its own.
     */
    public SalesOrderDetailsFragment_ViewBinding(SalesOrderDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each view that gets a click listener.
        View view;
        target.expandableOrderInfo = Utils.findOptionalViewAsType(source, R.id.expandableOrderInfo, "field 'expandableOrderInfo'", ExpandableLayout.class);
        target.ivStatus = Utils.findOptionalViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvOrderId = Utils.findOptionalViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
        target.tvStatusText = Utils.findOptionalViewAsType(source, R.id.tvStatusText, "field 'tvStatusText'", TextView.class);
        target.etBuyer = Utils.findOptionalViewAsType(source, R.id.etBuyer, "field 'etBuyer'", TextView.class);
        target.etDeliveryDate = Utils.findOptionalViewAsType(source, R.id.etDeliveryDate, "field 'etDeliveryDate'", TextView.class);
        target.etTransportType = Utils.findOptionalViewAsType(source, R.id.etTransportType, "field 'etTransportType'", TextView.class);
        target.etTransportRoute = Utils.findOptionalViewAsType(source, R.id.etTransportRoute, "field 'etTransportRoute'", TextView.class);
        target.etPlaceOfDelivery = Utils.findOptionalViewAsType(source, R.id.etPlaceOfDelivery, "field 'etPlaceOfDelivery'", TextView.class);
        target.etAddress = Utils.findOptionalViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
        target.etTotal = Utils.findOptionalViewAsType(source, R.id.etTotal, "field 'etTotal'", TextView.class);
        target.tvCurrency = Utils.findOptionalViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
        target.expandableProducts = Utils.findOptionalViewAsType(source, R.id.expandableProducts, "field 'expandableProducts'", ExpandableLayout.class);
        target.ivOrderInfoArrow = Utils.findOptionalViewAsType(source, R.id.ivOrderInfoArrow, "field 'ivOrderInfoArrow'", ImageView.class);
        target.ivProductsArrow = Utils.findOptionalViewAsType(source, R.id.ivProductsArrow, "field 'ivProductsArrow'", ImageView.class);
        target.rvDetails = Utils.findOptionalViewAsType(source, R.id.rvDetails, "field 'rvDetails'", RecyclerView.class);
        target.expandableOrders = Utils.findOptionalViewAsType(source, R.id.expandableOrders, "field 'expandableOrders'", ExpandableLayout.class);
        target.ivLoadOrdersArrow = Utils.findOptionalViewAsType(source, R.id.ivLoadOrdersArrow, "field 'ivLoadOrdersArrow'", ImageView.class);
        target.rvOrders = Utils.findOptionalViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
        target.tvNoArticles = Utils.findOptionalViewAsType(source, R.id.tvNoArticles, "field 'tvNoArticles'", TextView.class);
        target.tvNoOrders = Utils.findOptionalViewAsType(source, R.id.tvNoOrders, "field 'tvNoOrders'", TextView.class);
        target.llDeliveryDate = Utils.findOptionalViewAsType(source, R.id.llDeliveryDate, "field 'llDeliveryDate'", LinearLayout.class);
        target.llTransportRoute = Utils.findOptionalViewAsType(source, R.id.llTransportRoute, "field 'llTransportRoute'", LinearLayout.class);
        target.llTotal = Utils.findOptionalViewAsType(source, R.id.llTotal, "field 'llTotal'", LinearLayout.class);
        // llErrorMessage is looked up once, and that single view serves both as the field and as
        // the click source for errorListener.
        view = source.findViewById(R.id.llErrorMessage);
        target.llErrorMessage = Utils.castView(view, R.id.llErrorMessage, "field 'llErrorMessage'", LinearLayout.class);
        if (view != null) {
            view7f09014d = view;
            // ButterKnife's debouncing listener ignores a click that arrives right after another,
            // so rapid taps do not open the edit screen twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.errorListener();
                }
            });
        }
        target.etDisposition = Utils.findOptionalViewAsType(source, R.id.etDisposition, "field 'etDisposition'", TextView.class);
        target.etTerminal = Utils.findOptionalViewAsType(source, R.id.etTerminal, "field 'etTerminal'", TextView.class);
        // The three section headers are only click sources and have no field in the fragment.
        view = source.findViewById(R.id.llOrderInfo);
        if (view != null) {
            view7f09015a = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.llOrderInfoListener();
                }
            });
        }
        view = source.findViewById(R.id.llProducts);
        if (view != null) {
            view7f090165 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.llProductsListener();
                }
            });
        }
        view = source.findViewById(R.id.llLoadOrders);
        if (view != null) {
            view7f090155 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.llOrdersListener();
                }
            });
        }
    }

    /**
     * The target is cleared first, so any later call fails with the state exception. Fields are
     * nulled, listeners are detached, and the base binding is unbound last.
     */
    @Override
    public void unbind() {
        SalesOrderDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.expandableOrderInfo = null;
        target.ivStatus = null;
        target.tvOrderId = null;
        target.tvStatusText = null;
        target.etBuyer = null;
        target.etDeliveryDate = null;
        target.etTransportType = null;
        target.etTransportRoute = null;
        target.etPlaceOfDelivery = null;
        target.etAddress = null;
        target.etTotal = null;
        target.tvCurrency = null;
        target.expandableProducts = null;
        target.ivOrderInfoArrow = null;
        target.ivProductsArrow = null;
        target.rvDetails = null;
        target.expandableOrders = null;
        target.ivLoadOrdersArrow = null;
        target.rvOrders = null;
        target.tvNoArticles = null;
        target.tvNoOrders = null;
        target.llDeliveryDate = null;
        target.llTransportRoute = null;
        target.llTotal = null;
        target.llErrorMessage = null;
        target.etDisposition = null;
        target.etTerminal = null;

        // The null checks are needed because a click view that was absent from the layout never
        // got a listener.
        if (view7f09014d != null) {
            view7f09014d.setOnClickListener(null);
            view7f09014d = null;
        }
        if (view7f09015a != null) {
            view7f09015a.setOnClickListener(null);
            view7f09015a = null;
        }
        if (view7f090165 != null) {
            view7f090165.setOnClickListener(null);
            view7f090165 = null;
        }
        if (view7f090155 != null) {
            view7f090155.setOnClickListener(null);
            view7f090155 = null;
        }

        super.unbind();
    }
}
