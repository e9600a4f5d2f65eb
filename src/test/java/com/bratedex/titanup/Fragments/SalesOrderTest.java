/*
 * Drives the sales order screens under Robolectric. Tests log in as admin, client or employee and
 * create orders through the new-order form, then edit, clone and cancel them from the details
 * screen's actions menu or its missing-route banner. Helpers find fragments by type in the
 * activity's fragment manager, open the form's list pickers, walk the category lists down to an
 * article, and read rows by joining every TextView's text with '|'. Every tap goes through tap(),
 * which idles the main looper after the click, so the next step sees what the tap posted. Each
 * test that creates an order expects it to be numbered #11.
 */
package com.bratedex.titanup.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.Activities.Dialogs.AddQuantityDialog;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.Fragments.OrdersFragments.OrdersFragment;
import com.bratedex.titanup.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sales orders: create, edit, clone and cancel. */
public class SalesOrderTest extends AppTest {

    /** Own transport, from the home "+"; a vehicle id above 127 is still ticked when its picker opens again; the place search. */
    @Test
    public void createOwnTransportOrderFromHome() {
        BaseActivity base = login("admin");
        // The home add button may not exist right after login, so the test waits for it before
        // tapping.
        waitUntil(() -> base.findViewById(R.id.fabAdd) != null);
        tap(base.findViewById(R.id.fabAdd));
        // newOrderForm returns only once the terminal list has rows.
        NewSalesOrderFragment form = newOrderForm(base);
        View v = form.getView();

        // pick matches by substring, so Vardar Beton selects the row showing Vardar Beton DOOEL.
        pick(base, v.findViewById(R.id.llBuyer), "Vardar Beton");
        pick(base, v.findViewById(R.id.llDriver), "Marko Markovski");
        pick(base, v.findViewById(R.id.llVehicle), "KU-3030-ST");
        // The vehicle picker is reopened to check which row is ticked, not to choose again.
        RecyclerView vehicles = openPicker(base, v.findViewById(R.id.llVehicle));
        for (int i = 0; i < vehicles.getAdapter().getItemCount(); i++) {
            // Only the row whose title is exactly KU-3030-ST must show ivCheck VISIBLE; every
            // other row must be INVISIBLE, not GONE.
            boolean chosen = text(row(vehicles, i), R.id.tvTitle).equals("KU-3030-ST");
            assertEquals(chosen ? View.VISIBLE : View.INVISIBLE, row(vehicles, i).findViewById(R.id.ivCheck).getVisibility());
        }
        // The same vehicle is tapped to leave the picker with KU-3030-ST still chosen.
        clickRow(vehicles, "KU-3030-ST");
        // The place search keeps the places whose name holds the term.
        RecyclerView places = openPicker(base, v.findViewById(R.id.llPlaceOfDelivery));
        ((EditText) places.getRootView().findViewById(R.id.etSearch)).setText("sko");
        // The term sko is lowercase while the one remaining row is Skopje, so the search this test
        // expects ignores case.
        tap(places.getRootView().findViewById(R.id.ivSearch));
        waitUntil(() -> places.getAdapter().getItemCount() == 1);
        clickRow(places, "Skopje");
        // Three list levels: category Cement, subcategory Bulk cement, then the article.
        addArticle(base, v, "Cement", "Bulk cement", "CEM II/B-M 42.5N bulk");
        // One bulk cement article brings the sum to 95.
        waitUntil(() -> form.tvSum.getText().toString().equals("95"));

        tap(form.btnCreate);
        SalesOrderDetailsFragment details = details(base);
        // Creating an order switches the bottom navigation to the orders tab.
        assertEquals(R.id.navigation_orders, base.navigation.getSelectedItemId());
        // #11 is the number the created order is expected to receive.
        assertEquals("Sales order #11", text(details.getView(), R.id.tvOrderId));
        assertEquals("Vardar Beton DOOEL", text(details.getView(), R.id.etBuyer));
        assertEquals("95", text(details.getView(), R.id.etTotal));
    }

    /** A client orders for its own partner; an organized-only terminal; the date and time pickers. */
    @Test
    public void clientCreatesOrganizedOrderAtAnotherTerminal() {
        BaseActivity base = login("client");
        waitUntil(() -> base.findViewById(R.id.fabAdd) != null);
        tap(base.findViewById(R.id.fabAdd));
        NewSalesOrderFragment form = newOrderForm(base);
        View v = form.getView();
        // The text starts with the partner name and then '|', so the first TextView in tvBuyer
        // holds exactly that name, set without any pick.
        assertTrue(allText(form.tvBuyer).startsWith("Vardar Beton DOOEL|"));
        // The funds text must load before a terminal is chosen.
        waitUntil(() -> form.tvFunds.getText().length() > 0);

        // Choosing Port Terminal switches the form: the single tab strip and the organized section
        // show, and the transport route row goes GONE.
        clickRow(form.rvTerminals, "Port Terminal");
        assertEquals(View.VISIBLE, form.tlTabsSingle.getVisibility());
        assertEquals(View.VISIBLE, form.llOrganized.getVisibility());
        assertEquals(View.GONE, form.llTransportRoute.getVisibility());
        tap(v.findViewById(R.id.llDeliveryDate));
        // The latest dialog is the date picker opened by the tap, which tap() idled the looper
        // for.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Two days ahead of today; the same Calendar builds the expected text below.
        day.add(Calendar.DAY_OF_MONTH, 2);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(v.findViewById(R.id.llDeliveryTime));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 10:30 in 24-hour hours and minutes.
        time.updateTime(10, 30);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        pick(base, v.findViewById(R.id.llPlaceOfDelivery), "Skopje");
        addArticle(base, v, "Aggregates", "Sand 0-4 mm");
        // One Sand 0-4 mm article brings the sum to 12.
        waitUntil(() -> form.tvSum.getText().toString().equals("12"));

        tap(form.btnCreate);
        SalesOrderDetailsFragment details = details(base);
        assertEquals("Port Terminal", text(details.getView(), R.id.etTerminal));
        // The details screen shows the date in dd MMM yyyy form, a space, then 10:30.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(day.getTime()) + " 10:30", text(details.getView(), R.id.etDeliveryDate));
        // no route yet: the banner that leads to the edit form
        assertEquals(View.VISIBLE, details.getView().findViewById(R.id.llErrorMessage).getVisibility());
    }

    /** The checks the form makes itself, and the server's field errors under the fields. */
    @Test
    public void newOrderChecksAndFieldErrors() {
        BaseActivity base = login("admin");
        // This test uses the orders tab's own add icon instead of the home button.
        tap(openOrders(base).ivAdd);
        NewSalesOrderFragment form = newOrderForm(base);
        View v = form.getView();

        // Adding an article before choosing a buyer only shows a toast.
        tap(v.findViewById(R.id.ivAddArticle));
        assertEquals(base.getString(R.string.please_select_buyer), ShadowToast.getTextOfLatestToast());

        // Create with an empty form: the errors appear in each field's tvError.
        tap(v.findViewById(R.id.btnCreate));
        // The test waits on the buyer's error alone and then expects the other errors already
        // shown.
        waitUntil(() -> !error(form.tvBuyer).isEmpty());
        assertEquals("The buyer is required.", error(form.tvBuyer));
        assertEquals("The driver is required.", error(form.tvDriver));
        assertEquals("The vehicle is required.", error(form.tvVehicle));
        assertEquals("The delivery place is required.", error(form.tvPlace));
        assertEquals("Add at least one article.", error(form.articlesValidationLayout));

        pick(base, v.findViewById(R.id.llBuyer), "Pelister");
        addArticle(base, v, "Cement", "Bulk cement", "CEM II/B-M 42.5N bulk");
        // Adding the same article a second time is refused with a toast.
        addArticle(base, v, "Cement", "Bulk cement", "CEM II/B-M 42.5N bulk");
        assertEquals("CEM II/B-M 42.5N bulk is already added.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, form.rvArticles.getAdapter().getItemCount());
        // Adding the first article clears the articles error set by the failed create.
        assertEquals("", error(form.articlesValidationLayout));

        // After ivMinus the quantity reads 1.0.
        tap(row(form.rvArticles, 0).findViewById(R.id.ivMinus));
        assertEquals("1.0", text(row(form.rvArticles, 0), R.id.tvQuantity));
        // Tapping the row body opens AddQuantityDialog as the latest dialog.
        tap(row(form.rvArticles, 0).findViewById(R.id.mainContainer));
        AddQuantityDialog quantity = (AddQuantityDialog) ShadowDialog.getLatestDialog();
        // Saving with the input empty is refused with the enter_quantity toast, and the same
        // dialog takes the next try.
        tap(quantity.findViewById(R.id.btnSave));
        assertEquals(base.getString(R.string.enter_quantity), ShadowToast.getTextOfLatestToast());
        ((EditText) quantity.findViewById(R.id.etInput)).setText("4");
        tap(quantity.findViewById(R.id.btnSave));
        // Four units at the 95 that one bulk cement article costs in the first test give 380.
        waitUntil(() -> form.tvSum.getText().toString().equals("380"));
        assertEquals("4.0", text(row(form.rvArticles, 0), R.id.tvQuantity));
    }

    /** Edit from the actions menu; the edited disposition reaches the server. */
    @Test
    public void editTraderOrderFromActions() {
        BaseActivity base = login("admin");
        // The order is created through the API before the list opens, so it shows as #11: one line
        // of article 5 with quantity 10 and a Morning disposition.
        call("POST", "api/salesorders", "{\"buyerId\":2,\"terminalId\":1,\"transportTypeId\":\"1\",\"driverId\":1,\"vehicleId\":1,"
                + "\"placeId\":\"2\",\"address\":\"Ilindenska 12\",\"disposition\":\"Morning\",\"details\":[{\"articleId\":5,\"quantity\":10}]}");
        SalesOrderDetailsFragment details = openSalesOrder(base, "#11");
        Dialog actions = actions(details);
        // For the admin on this open order, the edit row is VISIBLE in the actions menu.
        assertEquals(View.VISIBLE, actions.findViewById(R.id.llEditSalesOrder).getVisibility());
        tap(actions.findViewById(R.id.rlEditSalesOrder));

        NewSalesOrderFragment form = await(base, NewSalesOrderFragment.class);
        // Waits for the articles adapter and the funds text, so the form holds the order's values
        // before they are changed.
        waitUntil(() -> form.rvArticles.getAdapter() != null && !form.tvFunds.getText().toString().isEmpty());
        assertEquals("Morning", form.etDisposition.getText());
        // The terminal list is GONE when editing.
        assertEquals(View.GONE, form.llTerminals.getVisibility());
        form.etDisposition.setText("Afternoon");
        // One plus tap on the only article line brings the sum to 132.
        tap(row(form.rvArticles, 0).findViewById(R.id.ivPlus));
        waitUntil(() -> form.tvSum.getText().toString().equals("132"));
        tap(form.btnCreate);

        // Saving updates the same details fragment with the new disposition; the last check
        // confirms the details fragment is again on top of frame_container.
        waitUntil(() -> text(details.getView(), R.id.etDisposition).equals("Afternoon"));
        assertEquals("132", text(details.getView(), R.id.etTotal));
        assertTrue(base.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SalesOrderDetailsFragment);
    }

    /** Edit from the missing-route banner; the route's transport price is added to the total. */
    @Test
    public void missingRouteBannerOpensEditAndRouteAddsTransport() {
        BaseActivity base = login("admin");
        // Order #6 has no route, so the banner shows.
        SalesOrderDetailsFragment details = openSalesOrder(base, "#6");
        View banner = details.getView().findViewById(R.id.llErrorMessage);
        assertEquals(View.VISIBLE, banner.getVisibility());
        tap(banner);

        NewSalesOrderFragment form = await(base, NewSalesOrderFragment.class);
        waitUntil(() -> form.tvSum.getText().length() > 0);
        // With no route yet, the transport sum reads 0.
        assertEquals("0", form.tvTransportSum.getText().toString());
        pick(base, form.llTransportRoute, "Skopje - Tetovo");
        // Route Skopje - Tetovo sets a transport price of 320; the 4,120 total includes it,
        // leaving 3,800 for the articles.
        waitUntil(() -> form.tvTransportSum.getText().toString().equals("320"));
        assertEquals("4,120", form.tvSum.getText().toString());
        tap(form.btnCreate);

        // Once the route is saved, the banner on the same details view goes GONE.
        waitUntil(() -> banner.getVisibility() == View.GONE);
        assertEquals("Skopje - Tetovo", text(details.getView(), R.id.etTransportRoute));
        assertEquals("4,120", text(details.getView(), R.id.etTotal));
    }

    /** Organized transport: the clone form asks for the delivery date and time. */
    @Test
    public void cloneOrganizedOrder() {
        BaseActivity base = login("employee");
        SalesOrderDetailsFragment details = openSalesOrder(base, "#3");
        tap(actions(details).findViewById(R.id.rlCloneSalesOrder));
        CloneSalesOrderFragment clone = await(base, CloneSalesOrderFragment.class);

        // Cloning with no date set puts the required error under tvDeliveryDate.
        tap(clone.getView().findViewById(R.id.btnClone));
        waitUntil(() -> error(clone.tvDeliveryDate).equals("The delivery date and time are required."));

        tap(clone.getView().findViewById(R.id.llDeliveryDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 3);
        date.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(clone.getView().findViewById(R.id.llDeliveryTime));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9 hours and 5 minutes, shown on the form as 9:05 without a leading zero.
        time.updateTime(9, 5);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // The '|' after 9:05 means the first TextView holds exactly that text.
        assertTrue(allText(clone.tvDeliveryTime).startsWith("9:05|"));
        tap(clone.getView().findViewById(R.id.btnClone));

        waitUntil(() -> text(details.getView(), R.id.tvOrderId).equals("Sales order #11"));
        // The details screen pads the hour, so the time reads 09:05 there.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(next.getTime()) + " 09:05", text(details.getView(), R.id.etDeliveryDate));
        // The clone starts with the status Approved.
        assertEquals("Approved", text(details.getView(), R.id.tvStatusText));
    }

    /** Own transport: a confirmation, then the copy. */
    @Test
    public void cloneOwnOrderAfterConfirm() {
        BaseActivity base = login("client");
        SalesOrderDetailsFragment details = openSalesOrder(base, "#5");
        tap(actions(details).findViewById(R.id.rlCloneSalesOrder));
        // Own transport shows a yes/no confirmation instead of a form; btnYes is on the latest
        // dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));

        waitUntil(() -> text(details.getView(), R.id.tvOrderId).equals("Sales order #11"));
        // The copy keeps the client's own buyer.
        assertEquals("Vardar Beton DOOEL", text(details.getView(), R.id.etBuyer));
    }

    /**
     * Admin cancels #6 from the actions menu; afterwards the menu offers neither cancel nor edit.
     */
    @Test
    public void adminCancelsOrder() {
        BaseActivity base = login("admin");
        SalesOrderDetailsFragment details = openSalesOrder(base, "#6");
        Dialog actions = actions(details);
        assertEquals(View.VISIBLE, actions.findViewById(R.id.llCancelOrder).getVisibility());
        tap(actions.findViewById(R.id.rlCancelOrder));

        waitUntil(() -> text(details.getView(), R.id.tvStatusText).equals("Canceled"));
        // Cancelling closes the actions dialog.
        assertTrue(!actions.isShowing());
        // A fresh actions dialog is opened to read its rows after the status change.
        Dialog again = actions(details);
        assertEquals(View.GONE, again.findViewById(R.id.llCancelOrder).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.llEditSalesOrder).getVisibility());
    }

    /** A client cancels its own order through the buyer's flag; a completed one cannot be. */
    @Test
    public void clientCancelsOwnOrder() {
        BaseActivity base = login("client");
        SalesOrderDetailsFragment details = openSalesOrder(base, "#5");
        // The client's cancel row is tapped with no visibility check; #5 is its own open order.
        tap(actions(details).findViewById(R.id.rlCancelOrder));
        waitUntil(() -> text(details.getView(), R.id.tvStatusText).equals("Canceled"));

        // Back leaves the details screen for the orders list, so openSalesOrder can tap another
        // row.
        base.onBackPressed();
        // Order #10 is completed, so its menu hides the cancel row.
        SalesOrderDetailsFragment completed = openSalesOrder(base, "#10");
        assertEquals(View.GONE, actions(completed).findViewById(R.id.llCancelOrder).getVisibility());
    }

    // ---- helpers ----

    private static <T extends Fragment> T await(BaseActivity base, Class<T> cls) {
        // found[0] is reset on each poll, so only fragments that still have a view count; among
        // several matches the last in list order wins.
        Object[] found = new Object[1];
        waitUntil(() -> {
            found[0] = null;
            for (Fragment f : base.getSupportFragmentManager().getFragments())
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** Orders tab, once its sales page is set up (a person taps "+" or a row when the list shows). */
    private static OrdersFragment openOrders(BaseActivity base) {
        base.navigation.setSelectedItemId(R.id.navigation_orders);
        OrdersFragment orders = await(base, OrdersFragment.class);
        // The sales page's list is looked up inside llPage01; its presence, not its contents, ends
        // the wait.
        waitUntil(() -> orders.getView().findViewById(R.id.llPage01).findViewById(R.id.rvOrders) != null);
        return orders;
    }

    /** Orders tab, then the sales order row showing the number. */
    private static SalesOrderDetailsFragment openSalesOrder(BaseActivity base, String number) {
        OrdersFragment orders = openOrders(base);
        RecyclerView rv = orders.getView().findViewById(R.id.llPage01).findViewById(R.id.rvOrders);
        // Rows must have loaded before clickRow scans them.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Adding '|' makes #1 match only a TextView that ends in #1, because #1| occurs in neither
        // #11| nor #10|.
        clickRow(rv, number + "|");
        return details(base);
    }

    /** The sales order details on top, once loaded. */
    private static SalesOrderDetailsFragment details(BaseActivity base) {
        // Loaded means frame_container holds the details fragment and its status text is not
        // empty.
        waitUntil(() -> base.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SalesOrderDetailsFragment
                && !text(base.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView(), R.id.tvStatusText).isEmpty());
        return (SalesOrderDetailsFragment) base.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The toolbar's actions menu of the details screen. */
    private static Dialog actions(SalesOrderDetailsFragment details) {
        // The actions icon must be VISIBLE; the returned dialog is whatever ShadowDialog created
        // last.
        assertEquals(View.VISIBLE, details.ivActions.getVisibility());
        tap(details.ivActions);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a view and runs what the tap posts (bound clicks ignore a second tap until then). */
    private static void tap(View view) {
        view.performClick();
        // idle() runs tasks due now but not delayed ones; the waits in other helpers cover those.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(View field) {
        // Each field has its own tvError, read only while VISIBLE; a GONE or INVISIBLE error reads
        // as an empty string.
        TextView error = field.findViewById(R.id.tvError);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString().trim() : "";
    }

    /** The new-order form, once its terminals have arrived. */
    private static NewSalesOrderFragment newOrderForm(BaseActivity base) {
        NewSalesOrderFragment form = await(base, NewSalesOrderFragment.class);
        RecyclerView terminals = form.getView().findViewById(R.id.rvTerminals);
        // Terminals arriving in the list is taken as the form being ready.
        waitUntil(() -> terminals.getAdapter() != null && terminals.getAdapter().getItemCount() > 0);
        return form;
    }

    /** Taps a picker row of the form; in the list dialog that opens, taps the row showing the text. */
    private static void pick(BaseActivity base, View row, String text) {
        // The row is chosen by substring on its joined text, as in clickRow.
        clickRow(openPicker(base, row), text);
    }

    /** Taps a picker row of the form and returns the list of the dialog it opens, once filled. */
    private static RecyclerView openPicker(BaseActivity base, View row) {
        // The fragment count is taken before the tap; the wait passes only once the list has grown
        // and its last fragment is a DialogFragment with a view whose first RecyclerView has rows.
        int before = base.getSupportFragmentManager().getFragments().size();
        tap(row);
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            List<Fragment> fragments = base.getSupportFragmentManager().getFragments();
            // Only the last fragment is inspected, so the picker must be the most recently added
            // fragment.
            Fragment last = fragments.get(fragments.size() - 1);
            if (fragments.size() <= before || !(last instanceof DialogFragment) || last.getView() == null) return false;
            list[0] = recycler(last.getView());
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    /** ivAddArticle, then the categories down to the article. */
    private static void addArticle(BaseActivity base, View form, String... path) {
        // The tap opens the categories screen; each path entry is one list level, for example
        // Cement, then Bulk cement, then the article name.
        tap(form.findViewById(R.id.ivAddArticle));
        for (String step : path) {
            Fragment[] top = new Fragment[1];
            RecyclerView[] list = new RecyclerView[1];
            waitUntil(() -> {
                top[0] = null;
                for (Fragment f : base.getSupportFragmentManager().getFragments())
                    if (f instanceof CategoriesFragment && f.getView() != null) top[0] = f;
                if (top[0] == null) return false;
                // visibleRecycler skips hidden subtrees, so the list of a level that is not shown
                // is never chosen.
                list[0] = visibleRecycler(top[0].getView());
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
            });
            clickRow(list[0], step);
        }
        // After the last step, the fragment tagged categoriesFragment must be gone before the form
        // is used again.
        waitUntil(() -> base.getSupportFragmentManager().findFragmentByTag("categoriesFragment") == null);
    }

    /**
     * Depth-first search: the view itself first, then children in index order; returns null when
     * the tree has no RecyclerView.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static RecyclerView visibleRecycler(View view) {
        // A view that is not VISIBLE cuts off its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = visibleRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static View row(RecyclerView rv, int position) {
        // A fixed 1080 by 1920 layout binds holders for the positions that fit; a position without
        // a holder throws a NullPointerException on itemView.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the first row in adapter order whose joined text contains the given text, then idles
     * through tap(); if no row matches, the test fails with an AssertionError.
     */
    private static void clickRow(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (allText(row(rv, i)).contains(text)) {
                tap(row(rv, i));
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static String allText(View view) {
        // Every TextView's text gets a trailing '|', so a row showing #11 and Approved yields
        // #11|Approved|.
        StringBuilder sb = new StringBuilder();
        collectText(view, sb);
        return sb.toString();
    }

    private static void collectText(View view, StringBuilder sb) {
        // EditText extends TextView, so typed field values are collected too.
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectText(((ViewGroup) view).getChildAt(i), sb);
    }
}
