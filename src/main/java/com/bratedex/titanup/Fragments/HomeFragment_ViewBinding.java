/*
 * Connects HomeFragment to its inflated layout: the constructor looks up each view by id in
 * source, stores it in the fragment's field and wires click-capable views to the matching handler
 * methods. Views that may be absent are looked up optionally, so a missing id leaves the field
 * null and adds no listener. References to views holding listeners are kept so unbind can detach
 * them. unbind clears every field and listener, then lets the base binding clear its own; it may
 * run only once per instance.
 */
package com.bratedex.titanup.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AdaptiveTextView;
import com.bratedex.titanup.Utilities.NsBarChart.NsBarChart;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null marks the bindings as live; unbind sets it to null to detect a second call.
     */
    private HomeFragment target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners.
     */
    private View addOrderView;
    private View checkClientView;
    private View clientCreditView;
    private View addCreditView;
    private View fundsView;
    private View infoView;
    private View messagesView;
    private View viewAllView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // Base binding runs first so inherited views are bound before this class's fields.
        super(target, source);

        this.target = target;

        // Optional lookup assigns null instead of failing when the layout lacks the id.
        target.tvCredit = Utils.findOptionalViewAsType(source, R.id.tvCredit, "field 'tvCredit'", AdaptiveTextView.class);
        target.barChart = Utils.findOptionalViewAsType(source, R.id.barChart, "field 'barChart'", NsBarChart.class);

        View view;
        // Looking up the view once serves both the field cast and the listener; castView on a
        // missing view gives null, and the listener is added only when the view exists.
        view = source.findViewById(R.id.fabAdd);
        target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
        if (view != null) {
            addOrderView = view;
            // DebouncingOnClickListener drops rapid repeat clicks so a double tap does not open
            // two fragments.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.addOrderListener();
                }
            });
        }

        target.rvOrders = Utils.findOptionalViewAsType(source, R.id.rvOrders, "field 'rvOrders'", RecyclerView.class);
        target.tvNoOrders = Utils.findOptionalViewAsType(source, R.id.tvNoOrders, "field 'tvNoOrders'", TextView.class);
        target.tvNoChartData = Utils.findOptionalViewAsType(source, R.id.tvNoChartData, "field 'tvNoChartData'", TextView.class);

        view = source.findViewById(R.id.llCheckClient);
        target.llCheckClient = Utils.castView(view, R.id.llCheckClient, "field 'llCheckClient'", LinearLayout.class);
        if (view != null) {
            checkClientView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCheckClient();
                }
            });
        }

        view = source.findViewById(R.id.llClientCredit);
        target.llClientCredit = Utils.castView(view, R.id.llClientCredit, "field 'llClientCredit'", LinearLayout.class);
        if (view != null) {
            clientCreditView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClientCredit();
                }
            });
        }

        target.tvPeriodsTotal = Utils.findOptionalViewAsType(source, R.id.tvPeriodsTotal, "field 'tvPeriodsTotal'", TextView.class);
        target.llPeriods = Utils.findOptionalViewAsType(source, R.id.llPeriods, "field 'llPeriods'", LinearLayout.class);
        target.rlCredit = Utils.findOptionalViewAsType(source, R.id.rlCredit, "field 'rlCredit'", RelativeLayout.class);
        target.ordersRefresh = Utils.findOptionalViewAsType(source, R.id.ordersRefresh, "field 'ordersRefresh'", SwipeRefreshLayout.class);
        target.llOrders = Utils.findOptionalViewAsType(source, R.id.llOrders, "field 'llOrders'", LinearLayout.class);

        // Views without a field in HomeFragment get only a listener; the reference is kept just
        // for unbind.
        view = source.findViewById(R.id.ivAddCredit);
        if (view != null) {
            addCreditView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.addCreditListener();
                }
            });
        }

        view = source.findViewById(R.id.llFunds);
        if (view != null) {
            fundsView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.fundsListener();
                }
            });
        }

        view = source.findViewById(R.id.ivInfo);
        if (view != null) {
            infoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.infoListener();
                }
            });
        }

        view = source.findViewById(R.id.ivMessages);
        if (view != null) {
            messagesView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.messagesListener();
                }
            });
        }

        // btnViewAll follows the same pattern, forwarding to viewAllListener.
        view = source.findViewById(R.id.btnViewAll);
        if (view != null) {
            viewAllView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.viewAllListener();
                }
            });
        }

    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the state reads as unbound even if a later step throws.
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding them.
        target.tvCredit = null;
        target.barChart = null;
        target.fabAdd = null;
        target.rvOrders = null;
        target.tvNoOrders = null;
        target.tvNoChartData = null;
        target.llCheckClient = null;
        target.llClientCredit = null;
        target.tvPeriodsTotal = null;
        target.llPeriods = null;
        target.rlCredit = null;
        target.ordersRefresh = null;
        target.llOrders = null;

        // Each listener is detached only if its view was found at bind time.
        if (addOrderView != null) {
            addOrderView.setOnClickListener(null);
            addOrderView = null;
        }

        if (checkClientView != null) {
            checkClientView.setOnClickListener(null);
            checkClientView = null;
        }

        if (clientCreditView != null) {
            clientCreditView.setOnClickListener(null);
            clientCreditView = null;
        }

        if (addCreditView != null) {
            addCreditView.setOnClickListener(null);
            addCreditView = null;
        }

        if (fundsView != null) {
            fundsView.setOnClickListener(null);
            fundsView = null;
        }

        if (infoView != null) {
            infoView.setOnClickListener(null);
            infoView = null;
        }

        if (messagesView != null) {
            messagesView.setOnClickListener(null);
            messagesView = null;
        }

        if (viewAllView != null) {
            viewAllView.setOnClickListener(null);
            viewAllView = null;
        }

        // Base bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
