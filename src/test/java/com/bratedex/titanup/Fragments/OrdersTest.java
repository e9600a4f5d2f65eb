/*
 * Exercises the orders tab as admin, transporter and client: lists are reached with openOrders and
 * list, filtered through the dialog openFilter returns, and read back with names, which cuts each
 * row down to its order number. Every row lookup first calls layout, giving the RecyclerView a
 * fixed 1080 by 1920 size so holders exist. allText flattens a row's visible texts into one
 * "|"-joined string, which row, texts and names then search or cut. Picker dialogs are found with
 * shown as resumed DialogFragments and driven with pick, which also advances the main looper clock
 * for their delayed requests. Every expected list depends on the server's test data.
 */
package com.bratedex.titanup.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.Activities.Dialogs.BuyersDialog;
import com.bratedex.titanup.Activities.Dialogs.LoadOrdersStatusDialog;
import com.bratedex.titanup.Activities.Dialogs.ProgressBarDialog;
import com.bratedex.titanup.Activities.Dialogs.SalesOrdersStatusDialog;
import com.bratedex.titanup.Activities.Dialogs.YearsDialog;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.Fragments.OrdersFragments.OrdersFragment;
import com.bratedex.titanup.R;
import com.dueeeke.tablayout.SegmentTabLayout;
import com.google.android.material.tabs.TabLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab: both lists and their filters, and the sales and load order details. */
public class OrdersTest extends AppTest {

    /**
     * Sales orders on the first page are narrowed by several filters at once; each choice is
     * confirmed on the dialog before Apply sends them together.
     */
    @Test
    public void salesOrdersFilteredByYearStatusTransportTypeAndTerminal() {
        BaseActivity base = login("admin");
        OrdersFragment orders = openOrders(base);
        RecyclerView rv = list(orders, R.id.llPage01);
        // by default this year's orders of the first terminal
        assertEquals(Arrays.asList("#5", "#6", "#3", "#1", "#10"), names(rv));

        Dialog filter = openFilter(orders);
        filter.findViewById(R.id.rlYear).performClick();
        // YearsDialog is looked up only once resumed, and pick idles the looper after its tap, so
        // the filter is updated before the status row is tapped.
        pick(shown(base, YearsDialog.class), R.id.rvYears, "2025");
        filter.findViewById(R.id.rlStatus).performClick();
        pick(shown(base, SalesOrdersStatusDialog.class), R.id.rvStatuses, "Completed");
        // The filter's own tab row is set to index 2, the third tab, before a terminal is picked;
        // the expected result depends on both choices.
        tab(filter.findViewById(R.id.tlTabs), 2);
        pick(filter.findViewById(R.id.rvTerminals), "Port Terminal");
        // The chosen values are read from the filter dialog's own window, since they are shown
        // inside the dialog and not on the fragment.
        assertEquals("2025", text(filter.getWindow().getDecorView(), R.id.tvOrderYear));
        assertEquals("Completed", text(filter.getWindow().getDecorView(), R.id.tvStatus));
        filter.findViewById(R.id.tvApply).performClick();

        // Apply starts an asynchronous reload, so the new list is waited for instead of asserted
        // at once.
        waitUntil(() -> names(rv).equals(Arrays.asList("#4", "#8")));

        // the number the list shows finds the order; emptied, the field filters no more
        filter = openFilter(orders);
        ((EditText) filter.findViewById(R.id.etOrderNumber)).setText("8");
        filter.findViewById(R.id.tvApply).performClick();
        // With the number 8 only #8 remains out of the #4 and #8 left by the earlier filters.
        waitUntil(() -> names(rv).equals(Arrays.asList("#8")));
        filter = openFilter(orders);
        ((EditText) filter.findViewById(R.id.etOrderNumber)).setText("");
        filter.findViewById(R.id.tvApply).performClick();
        // Emptying the field brings back #4 and #8, not the default list, so the year, status and
        // terminal chosen earlier are kept across reopening the dialog.
        waitUntil(() -> names(rv).equals(Arrays.asList("#4", "#8")));
    }

    /** Clear goes back to the first terminal, which the dialog then shows as chosen. */
    @Test
    public void clearReturnsToTheFirstTerminal() {
        BaseActivity base = login("admin");
        OrdersFragment orders = openOrders(base);
        RecyclerView rv = list(orders, R.id.llPage01);
        Dialog filter = openFilter(orders);
        // Another terminal gives the one-row list #2, which clearly differs from the default.
        pick(filter.findViewById(R.id.rvTerminals), "Tetovo Depot");
        filter.findViewById(R.id.tvApply).performClick();
        waitUntil(() -> names(rv).equals(Arrays.asList("#2")));

        openFilter(orders).findViewById(R.id.tvClear).performClick();
        // Waiting for any change first, then asserting the exact list, turns a wrong reset into an
        // assertion message showing the actual rows rather than a wait that never ends.
        waitUntil(() -> !names(rv).equals(Arrays.asList("#2")));
        assertEquals(Arrays.asList("#5", "#6", "#3", "#1", "#10"), names(rv));
        // The dialog is reopened to check which terminal it now marks as chosen.
        RecyclerView terminals = openFilter(orders).findViewById(R.id.rvTerminals);
        // the chosen terminal is drawn in white on the selected capsule
        assertEquals(base.getColor(R.color.white_color), ((TextView) row(terminals, "Skopje Plant").findViewById(R.id.tvTitle)).getCurrentTextColor());
    }

    @Test
    public void loadOrdersFilteredByTransporterBuyerDateAndNumber() {
        BaseActivity base = login("admin");
        OrdersFragment orders = openOrders(base);
        // The first page's list is waited for before switching, so the tab change happens on a
        // settled screen.
        list(orders, R.id.llPage01);
        // Tab index 1 shows the load orders page, llPage02.
        tab(orders.getView().findViewById(R.id.tlOrdersTabs), 1);
        RecyclerView rv = list(orders, R.id.llPage02);
        assertEquals(Arrays.asList("#5002", "#5007", "#5006", "#5008", "#5001", "#5003", "#5014"), names(rv));

        Dialog filter = openFilter(orders);
        filter.findViewById(R.id.rlTransporter).performClick();
        // The transporter and buyer rows both open BuyersDialog; shown accepts only a resumed
        // instance, so the second lookup finds the newly opened dialog rather than the first one.
        pick(shown(base, BuyersDialog.class), R.id.rvBuyers, "Brz Transport DOO");
        filter.findViewById(R.id.rlBuyer).performClick();
        pick(shown(base, BuyersDialog.class), R.id.rvBuyers, "Gradba Invest DOO");
        filter.findViewById(R.id.rlDateFrom).performClick();
        // The date picker is a plain Dialog, not a DialogFragment, so it is found through
        // ShadowDialog instead of shown.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 11 is the twelfth month, which the field then
        // shows as 12 in day.month.year order.
        picker.updateDate(2026, 11, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // filter is reassigned further down, so the lambda needs this effectively final copy.
        Dialog shownFilter = filter;
        waitUntil(() -> text(shownFilter.getWindow().getDecorView(), R.id.tvDateFrom).equals("15.12.2026"));
        filter.findViewById(R.id.tvApply).performClick();
        // Transporter, buyer and start date together leave two orders.
        waitUntil(() -> names(rv).equals(Arrays.asList("#5007", "#5008")));

        filter = openFilter(orders);
        ((EditText) filter.findViewById(R.id.etOrderNumber)).setText("5008");
        filter.findViewById(R.id.tvApply).performClick();
        waitUntil(() -> names(rv).equals(Arrays.asList("#5008")));
        filter = openFilter(orders);
        ((EditText) filter.findViewById(R.id.etOrderNumber)).setText("");
        filter.findViewById(R.id.tvApply).performClick();
        // Clearing the number restores both orders, so the partner and date filters persist across
        // reopening.
        waitUntil(() -> names(rv).equals(Arrays.asList("#5007", "#5008")));
    }

    @Test
    public void transporterHasOnlyItsLoadOrdersAndNoPartnerFilters() {
        BaseActivity base = login("transporter");
        OrdersFragment orders = openOrders(base);
        // the tabs are set up once the terminals have arrived
        waitUntil(() -> orders.getView().findViewById(R.id.tlOrdersTabs).getVisibility() == View.GONE);
        // The screen title switches to the load orders string for this role.
        assertEquals(base.getString(R.string.load_orders), orders.tvScreenTitle.getText().toString());
        // The list sits on the second page even though no tab was tapped.
        RecyclerView rv = list(orders, R.id.llPage02);
        // Brz Transport's orders only (#5006 is another transporter's)
        assertEquals(Arrays.asList("#5002", "#5007", "#5008", "#5001", "#5003"), names(rv));

        Dialog filter = openFilter(orders);
        // Neither partner filter is offered to a transporter.
        assertEquals(View.GONE, filter.findViewById(R.id.llBuyer).getVisibility());
        assertEquals(View.GONE, filter.findViewById(R.id.llTransporter).getVisibility());
        filter.findViewById(R.id.rlStatus).performClick();
        // Load order statuses come from their own dialog, not the sales order one.
        pick(shown(base, LoadOrdersStatusDialog.class), R.id.rvStatuses, "Exit");
        filter.findViewById(R.id.tvApply).performClick();
        waitUntil(() -> names(rv).equals(Arrays.asList("#5008")));
    }

    @Test
    public void clientHasNoBuyerFilter() {
        BaseActivity base = login("client");
        OrdersFragment orders = openOrders(base);
        // The first page is waited on so the filter opens on a loaded screen.
        list(orders, R.id.llPage01);
        assertEquals(View.GONE, openFilter(orders).findViewById(R.id.llBuyer).getVisibility());
    }

    @Test
    public void loadOrdersPageOnScroll() {
        BaseActivity base = login("admin");
        // Four more load orders for sales order 5 are created through the API before the list is
        // opened.
        for (int i = 0; i < 4; i++) {
            call("POST", "api/loadorders", "{\"salesOrderId\":5,\"details\":[{\"articleId\":1,\"quantity\":10}]}");
        }
        OrdersFragment orders = openOrders(base);
        list(orders, R.id.llPage01);
        tab(orders.getView().findViewById(R.id.tlOrdersTabs), 1);
        RecyclerView rv = list(orders, R.id.llPage02);
        // By default 7 load orders were listed; with 4 more there are 11, and the first page holds
        // 10 of them.
        assertEquals(10, rv.getAdapter().getItemCount());
        layout(rv);
        // Scrolling far past the end asks for the next page, which brings the 11th row.
        rv.scrollBy(0, 100000);
        waitUntil(() -> rv.getAdapter().getItemCount() == 11);
    }

    @Test
    public void salesOrderDetailsShowLinesLoadOrdersAndTotal() {
        BaseActivity base = login("admin");
        OrdersFragment orders = openOrders(base);
        // "#1|" includes the separator so the row of #10, whose text starts "#10|", does not
        // match.
        row(list(orders, R.id.llPage01), "#1|").performClick();
        // shownDetails returns only once the status text is filled, so the fields read below are
        // bound.
        View details = shownDetails(base, SalesOrderDetailsFragment.class).getView();

        // The order info section is expanded by tapping its header before its fields are read.
        details.findViewById(R.id.llOrderInfo).performClick();
        assertTrue(((ExpandableLayout) details.findViewById(R.id.expandableOrderInfo)).isExpanded());
        assertEquals("Vardar Beton DOOEL", text(details, R.id.etBuyer));
        assertEquals("Skopje Plant", text(details, R.id.etTerminal));
        assertEquals("Skopje - Tetovo", text(details, R.id.etTransportRoute));
        assertEquals(View.GONE, details.findViewById(R.id.llErrorMessage).getVisibility());
        // The total is compared exactly as displayed, formatting included.
        assertEquals("10,940", text(details, R.id.etTotal));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rvDetails)).getAdapter().getItemCount());
        RecyclerView loadOrders = details.findViewById(R.id.rvOrders);
        assertEquals(Arrays.asList("#5001", "#5002", "#5003"), names(loadOrders));

        // a load order of this sales order opens its own details
        row(loadOrders, "#5002").performClick();
        // Only the ending is compared, so the wording before the number does not matter.
        assertTrue(text(shownDetails(base, OrderDetailsFragment.class).getView(), R.id.tvOrderId).endsWith("5002"));
    }

    @Test
    public void deliveredLoadOrderShowsFullTimeline() {
        BaseActivity base = login("admin");
        OrdersFragment orders = openOrders(base);
        list(orders, R.id.llPage01);
        tab(orders.getView().findViewById(R.id.tlOrdersTabs), 1);
        row(list(orders, R.id.llPage02), "#5014").performClick();
        View details = shownDetails(base, OrderDetailsFragment.class).getView();

        assertEquals("Delivered", text(details, R.id.tvStatusText));
        details.findViewById(R.id.llStatusTimeline).performClick();
        assertTrue(((ExpandableLayout) details.findViewById(R.id.expandableStatusTimeline)).isExpanded());
        // texts gives one "|"-joined string per timeline step, such as the step name followed by
        // its time.
        List<String> steps = texts(details.findViewById(R.id.rvStatusTimeline));
        assertEquals(8, steps.size());
        assertEquals("Created|21 Oct 2026 06:00", steps.get(0));
        // Index 6 is the seventh step; it shows a weight as a third part after its time.
        assertEquals("Exit|21 Oct 2026 07:30|39,200 kg", steps.get(6));
    }

    // ---- the way there ----

    private static OrdersFragment openOrders(BaseActivity base) {
        // the home screen's calls are let finish first
        waitUntil(() -> base.findViewById(R.id.rvOrders) != null && ((RecyclerView) base.findViewById(R.id.rvOrders)).getAdapter() != null
                && base.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ProgressBarDialog));
        // The fragment is then read from frame_container, the container the bottom navigation's
        // screens appear in.
        base.navigation.setSelectedItemId(R.id.navigation_orders);
        waitUntil(() -> base.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof OrdersFragment);
        return (OrdersFragment) base.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The list on the given page, once its first page has arrived. */
    private static RecyclerView list(OrdersFragment orders, int page) {
        // page is the id of a page container, llPage01 for sales orders or llPage02 for load
        // orders; the list inside may be created later, hence the wait.
        waitUntil(() -> orders.getView().findViewById(page).findViewById(R.id.rvOrders) != null);
        RecyclerView rv = orders.getView().findViewById(page).findViewById(R.id.rvOrders);
        // An empty result never satisfies this, so each caller relies on the list having rows.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /**
     * The filter is taken as the most recent dialog ShadowDialog recorded, so nothing else may
     * open a dialog between the tap and this return.
     */
    private static Dialog openFilter(OrdersFragment orders) {
        orders.ivFilter.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Only a resumed instance counts, so a same-class dialog that was dismissed but is still
     * listed is skipped; the second loop repeats the wait's test to return the match, and the
     * AssertionError is reached only if it disappeared in between.
     */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T shown(BaseActivity base, Class<T> cls) {
        waitUntil(() -> {
            for (Fragment f : base.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.isResumed()) return true;
            }
            return false;
        });
        for (Fragment f : base.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isResumed()) return (T) f;
        }
        throw new AssertionError();
    }

    private static <T extends BaseFragment> T shownDetails(BaseActivity base, Class<T> cls) {
        // The frame container must hold cls and its status text must be non-empty, the sign that
        // the order's data has been bound; both details fragments are checked through
        // tvStatusText.
        waitUntil(() -> cls.isInstance(base.getSupportFragmentManager().findFragmentById(R.id.frame_container))
                && !text(base.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView(), R.id.tvStatusText).isEmpty());
        return cls.cast(base.getSupportFragmentManager().findFragmentById(R.id.frame_container));
    }

    /** Taps the row of a picker dialog's list that shows the text. */
    private static void pick(DialogFragment dialog, int list, String text) {
        RecyclerView rv = dialog.getView().findViewById(list);
        waitUntil(() -> {
            // the partner pickers ask for their first page after a short delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each poll advances the main looper clock by 100 ms before testing, so a delayed
            // first-page request can fire while waiting.
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        pick(rv, text);
        // A further 600 ms lets work posted after the tap run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void pick(RecyclerView rv, String text) {
        row(rv, text).performClick();
    }

    /**
     * The first row whose flattened text contains the given text is returned; the AssertionError
     * lists every row's text to show what was there instead.
     */
    private static View row(RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (allText(item).contains(text)) return item;
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    /** The order numbers the rows show ("Sales order #5" gives "#5"). */
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // A row reading "#5|Created|..." is cut from '#' up to the first '|', giving "#5"; the
        // number must therefore come before the first separator in the row.
        for (String t : texts(rv)) out.add(t.substring(t.indexOf('#'), t.indexOf('|')));
        return out;
    }

    private static List<String> texts(RecyclerView rv) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // Rows outside the laid-out area have no holder and give an empty string.
            out.add(holder == null ? "" : allText(holder.itemView));
        }
        return out;
    }

    /** The visible texts under a view, joined by "|". */
    private static String allText(View v) {
        // GONE and INVISIBLE views both give no text, so hidden fields never reach the joined
        // string.
        if (v.getVisibility() != View.VISIBLE) return "";
        // A TextView, which includes EditText and Button, ends the descent with its own text.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = allText(g.getChildAt(i));
                // Empty children add nothing, so no "||" appears; children "#5" and "Created" join
                // as "#5|Created".
                if (!t.isEmpty()) sb.append(sb.length() > 0 ? "|" : "").append(t);
            }
        }
        return sb.toString();
    }

    private static void layout(RecyclerView rv) {
        // Measured and laid out again before every read so rows that arrived since the last call
        // get holders too.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** Taps a tab of a segment tab row. */
    private static void tab(SegmentTabLayout tabs, int index) {
        ((TabLayout) tabs.getChildAt(0)).getTabAt(index).view.performClick();
    }
}
