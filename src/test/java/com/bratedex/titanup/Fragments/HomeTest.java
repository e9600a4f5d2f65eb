/*
 * Tests the home screen for each role against the seeded stub server. A client sees funds, pending
 * orders and the statistics chart, plus the limit and validation dialogs. An admin pages through
 * all pending orders and approves credit, within the allowed amount and above it. An employee
 * checks a client's balance, and a transporter sees none of these controls. Expected values are
 * read from the server with the app's own session through get, so screens are compared with live
 * replies rather than fixed numbers. Dialogs are taken from ShadowDialog.getLatestDialog right
 * after a click, and list rows are reached by giving the RecyclerView a size first.
 */
package com.bratedex.titanup.Fragments;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.Activities.Dialogs.ClientBalanceDialog;
import com.bratedex.titanup.Activities.Dialogs.ClientCreditDialog;
import com.bratedex.titanup.Activities.Dialogs.LimitInfoDialog;
import com.bratedex.titanup.Activities.Dialogs.ValidationMessagesDialog;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.NsBarChart.NsBarChart;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void clientHomeShowsPendingOrdersFundsAndChartAndRefreshes() {
        BaseActivity base = login("client");
        View home = homeView(base);
        // The periods row becoming visible is the point at which the test treats the home screen
        // as loaded.
        waitUntil(() -> home.findViewById(R.id.llPeriods).getVisibility() == View.VISIBLE);

        JsonObject limit = get("api/common/limit").getAsJsonObject("limit");
        // The screen rounds to a whole number before formatting: an availableFunds of 1234.6
        // becomes 1235 and then goes through Util.formatBigDouble.
        assertEquals(Util.formatBigDouble(Math.round(limit.get("availableFunds").getAsFloat())), text(home, R.id.tvCredit));
        // Asks for the same page as the home list, page 1 of size 5, so the two item counts can
        // match.
        JsonObject pending = get("api/loadorders/pending?page=1&size=5");
        RecyclerView rvOrders = home.findViewById(R.id.rvOrders);
        assertEquals(pending.getAsJsonArray("orders").size(), rvOrders.getAdapter().getItemCount());
        int periods = get("api/loadorders/statistics").getAsJsonArray("stats").size();
        // setupChart builds one data set per statistics period, so the count equals the length of
        // stats.
        assertEquals(periods, ((NsBarChart) home.findViewById(R.id.barChart)).getData().getDataSetCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.fabAdd).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llCheckClient).getVisibility());

        // a new load order of the client's: a pull-to-refresh shows it first
        String number = "#" + new JsonParser().parse(call("POST", "api/loadorders",
                "{\"salesOrderId\":5,\"details\":[{\"articleId\":1,\"quantity\":10}]}")).getAsJsonObject().get("externalId").getAsString();
        // Triggers the refresh listener directly. The new order must then appear at row 0 as "#"
        // followed by its externalId.
        refresh(home);
        waitUntil(() -> text(row(rvOrders, 0), R.id.tvNum).equals(number));

        // a row opens the load order's details
        click(row(rvOrders, 0));
        // Opening the details makes OrderDetailsFragment the last BaseFragment, which top returns.
        waitUntil(() -> top(base) instanceof OrderDetailsFragment);
    }

    @Test
    public void clientSeesLimitBreakdownAndValidationMessages() {
        BaseActivity base = login("client");
        View home = homeView(base);
        waitUntil(() -> home.findViewById(R.id.llPeriods).getVisibility() == View.VISIBLE);
        JsonObject limit = get("api/common/limit").getAsJsonObject("limit");

        click(home.findViewById(R.id.llFunds));
        // click runs the looper, so the latest dialog is the one this tap opened.
        Dialog limitDialog = ShadowDialog.getLatestDialog();
        assertTrue(limitDialog instanceof LimitInfoDialog);
        assertEquals(Util.formatBigDouble(Math.round(limit.get("currentBalance").getAsFloat())), text(limitDialog.getWindow().getDecorView(), R.id.tvCurrentBalance));
        // The limit dialog's labels tvCurrency1 to tvCurrency5 must all show the default currency.
        assertCurrencyLabels(limitDialog, 1, 5);

        click(home.findViewById(R.id.ivInfo));
        Dialog messages = ShadowDialog.getLatestDialog();
        assertTrue(messages instanceof ValidationMessagesDialog);
        RecyclerView rvMessages = messages.findViewById(R.id.rvMessages);
        assertEquals(limit.getAsJsonArray("validationMessages").size(), rvMessages.getAdapter().getItemCount());
    }

    @Test
    public void allPendingOrdersPageOnScroll() {
        BaseActivity base = login("admin");
        // four more pending orders from an open sales order, so there are more than one page of 10
        for (int i = 0; i < 4; i++) {
            call("POST", "api/loadorders", "{\"salesOrderId\":5,\"details\":[{\"articleId\":1,\"quantity\":10}]}");
        }
        // Counts the total with a page size of 10, the page size the full list is expected to
        // load.
        int total = get("api/loadorders/pending?page=1&size=10").get("total").getAsInt();
        View home = homeView(base);
        // A set adapter means the home list has loaded before View all is tapped.
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.rvOrders)).getAdapter() != null);

        click(home.findViewById(R.id.btnViewAll));
        waitUntil(() -> top(base) instanceof PendingOrdersFragment);
        RecyclerView rv = top(base).getView().findViewById(R.id.rvOrders);
        // Only the first page of 10 is loaded before scrolling.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        // A fixed 1080 by 600 size lets only part of the page show, so the large scroll below
        // reaches its end.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        rv.smoothScrollBy(0, 100000);
        waitUntil(() -> {
            // The smooth scroll runs on the main looper, so each poll moves the clock another 100
            // ms. The test waits until every pending order is loaded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.getAdapter().getItemCount() == total;
        });
    }

    @Test
    public void employeeChecksClientBalance() {
        BaseActivity base = login("employee");
        View home = homeView(base);
        // This row only shows for the employee; the client test asserts that it is gone.
        waitUntil(() -> home.findViewById(R.id.llCheckClient).getVisibility() == View.VISIBLE);

        click(home.findViewById(R.id.llCheckClient));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ClientBalanceDialog);
        waitForFirstList(dialog);
        ((EditText) dialog.findViewById(R.id.etSearch)).setText("Vardar");
        click(dialog.findViewById(R.id.ivSearch));
        RecyclerView rvPartners = dialog.findViewById(R.id.rvPartners);
        waitUntil(() -> rvPartners.getAdapter().getItemCount() == 1);
        click(row(rvPartners, 0));
        // The remaining credit stays empty until a partner is picked and its limit has arrived.
        waitUntil(() -> !text(dialog.getWindow().getDecorView(), R.id.tvRemainingCredit).isEmpty());

        JsonObject limit = get("api/common/check-limit/1").getAsJsonObject("limit");
        assertEquals(Util.formatBigDouble(Math.round(limit.get("availableFunds").getAsFloat())), text(dialog.getWindow().getDecorView(), R.id.tvRemainingCredit));
        // Picking a partner hides the partner list.
        assertEquals(View.GONE, dialog.findViewById(R.id.llPartners).getVisibility());
        // This dialog labels tvCurrency0 to tvCurrency6.
        assertCurrencyLabels(dialog, 0, 6);
    }

    @Test
    public void adminApprovesCreditForClient() {
        BaseActivity base = login("admin");
        View home = homeView(base);
        waitUntil(() -> home.findViewById(R.id.llClientCredit).getVisibility() == View.VISIBLE);

        double approved = get("api/partners/1/allowed-credit").get("alreadyApproved").getAsDouble();
        Dialog dialog = openCreditFor(home, "Vardar");
        // The screen shows one decimal in the default locale, for example 2000 as "2000.0".
        assertEquals(String.format("%.1f", approved), text(dialog.getWindow().getDecorView(), R.id.tvApprovedCredit));
        ((ValidateEditText) dialog.findViewById(R.id.etAmount)).setText("1500");
        ((ValidateEditText) dialog.findViewById(R.id.etNote)).setText("Season start");
        click(dialog.findViewById(R.id.tvSave));
        // The dialog closes only when the save succeeds.
        waitUntil(() -> !dialog.isShowing());

        Dialog again = openCreditFor(home, "Vardar");
        // Reopening reads the total again: 2000 already approved plus 1500 shows "3500.0".
        assertEquals(String.format("%.1f", approved + 1500), text(again.getWindow().getDecorView(), R.id.tvApprovedCredit));
    }

    @Test
    public void creditAboveAllowedShowsServerMessageAndKeepsDialog() {
        BaseActivity base = login("admin");
        View home = homeView(base);
        waitUntil(() -> home.findViewById(R.id.llClientCredit).getVisibility() == View.VISIBLE);

        JsonObject credit = get("api/partners/1/allowed-credit");
        // For example, 5000 allowed with 3500 approved leaves 1500.0. The test then asks for
        // "1501.0", one above the limit, and expects "At most 1500.0 can still be approved."
        double left = credit.get("allowedCredit").getAsDouble() - credit.get("alreadyApproved").getAsDouble();
        Dialog dialog = openCreditFor(home, "Vardar");
        ((ValidateEditText) dialog.findViewById(R.id.etAmount)).setText(String.valueOf(left + 1));
        click(dialog.findViewById(R.id.tvSave));
        // The server's message opens as a new latest dialog on top of the credit dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.errors) != null);
        assertEquals("At most " + left + " can still be approved.", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.errors).trim());
        // A refused save leaves the credit dialog open for another try.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void transporterHomeHasNoAddCheckOrCredit() {
        BaseActivity base = login("transporter");
        View home = homeView(base);
        // A transporter may have no pending orders, so either the loaded list or the empty text
        // ends the wait.
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.rvOrders)).getAdapter() != null
                || home.findViewById(R.id.tvNoOrders).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.fabAdd).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llCheckClient).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llClientCredit).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rlCredit).getVisibility());
    }

    // ---- helpers ----

    private static View homeView(BaseActivity base) {
        // top returns the last BaseFragment, so this waits until the home screen is on top with a
        // view.
        waitUntil(() -> top(base) instanceof HomeFragment && top(base).getView() != null);
        return top(base).getView();
    }

    private static void refresh(View home) {
        // what the swipe gesture calls
        try {
            // mListener is SwipeRefreshLayout's private field. Calling its onRefresh runs the
            // app's refresh code without a swipe gesture.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(home.findViewById(R.id.ordersRefresh))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // The dialog searches with the empty term as it opens; a person searches once that list shows.
    private void waitForFirstList(Dialog dialog) {
        RecyclerView rvPartners = dialog.findViewById(R.id.rvPartners);
        SwipeRefreshLayout refresh = dialog.findViewById(R.id.partnersRefresh);
        // Searching before the first list has loaded could let its late reply replace the search
        // result. Waiting until rows exist and the spinner has stopped avoids that.
        waitUntil(() -> rvPartners.getAdapter().getItemCount() > 0 && !refresh.isRefreshing());
    }

    private Dialog openCreditFor(View home, String term) {
        // Opens the credit dialog, searches once the first list is shown, and expects exactly one
        // match to pick. It returns once the approved credit for that partner is filled in.
        click(home.findViewById(R.id.llClientCredit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ClientCreditDialog);
        waitForFirstList(dialog);
        ((EditText) dialog.findViewById(R.id.etSearch)).setText(term);
        click(dialog.findViewById(R.id.ivSearch));
        RecyclerView rvPartners = dialog.findViewById(R.id.rvPartners);
        waitUntil(() -> rvPartners.getAdapter().getItemCount() == 1);
        click(row(rvPartners, 0));
        waitUntil(() -> !text(dialog.getWindow().getDecorView(), R.id.tvApprovedCredit).isEmpty());
        return dialog;
    }

    /** Clicks and lets the main looper run, which also re-enables ButterKnife's click debounce. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView rv, int position) {
        // The 1080 by 1920 size binds the first rows. A position beyond what fits has no holder,
        // and the call then fails with a null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertCurrencyLabels(Dialog dialog, int first, int last) {
        String currency = dialog.getContext().getString(R.string.default_currency);
        for (int i = first; i <= last; i++) {
            // Each label is found by its name tvCurrency plus the index. A missing one yields id
            // 0, and text then fails.
            int id = dialog.getContext().getResources().getIdentifier("tvCurrency" + i, "id", dialog.getContext().getPackageName());
            assertEquals("tvCurrency" + i, currency, text(dialog.getWindow().getDecorView(), id));
        }
    }

    /** What the stub server answers the logged-in user, to compare with what the screens show. */
    private JsonObject get(String path) {
        // call fails the test unless the server answers 200, then the body is parsed as a JSON
        // object.
        return new JsonParser().parse(call("GET", path, null)).getAsJsonObject();
    }
}
