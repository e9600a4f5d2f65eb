/*
 * Drives the Reports screens end to end under Robolectric. Each test logs in as a role, reaches
 * Reports through reports(), switches to one report tab with openTab(), fills the filter dialog
 * with pick() and pickDate(), and applies it. It then checks the rows of the report's RecyclerView
 * and usually calls assertExported() to check the CSV written under the app's external files
 * directory. Rows are read through row(), which lays the list out at a fixed size so view holders
 * exist, and rowText(), which joins every TextView's text with '|'. Each helper waits on
 * fragment-manager or dialog state, so steps run in the order a person would tap.
 */
package com.bratedex.titanup.Fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.Activities.Dialogs.ProgressBarDialog;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.TitanApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests call login() and waitUntil() without qualification, so they come from AppTest.
 */
public class ReportsTest extends AppTest {

    /** More → Reports → Material card, filtered by buyer, article and dates. */
    @Test
    public void materialCardWithBuyerAndArticleThenExport() {
        ReportsFragment reports = reports("admin");
        BaseActivity base = (BaseActivity) reports.getActivity();
        // openTab taps the tab row whose text holds the resolved string and returns the report
        // fragment once its view exists.
        MaterialCardFragment report = openTab(base, reports, R.string.material_card, MaterialCardFragment.class);

        Dialog filter = openFilter(report);
        pick(base, filter, R.id.rlBuyer, "Vardar Beton DOOEL");
        pick(base, filter, R.id.rlProduct, "CEM II/B-M 42.5N bag 50 kg");
        // DatePickerDialog months count from 0, so 0 is January and 2026, 11, 31 is 31 December
        // 2026; the range covers both full years.
        pickDate(base, filter, R.id.rlDateFrom, 2025, 0, 1);
        pickDate(base, filter, R.id.rlDateTo, 2026, 11, 31);
        // Apply is tapped only after every picker has closed, since pick() and pickDate() each
        // wait for their picker before returning.
        filter.findViewById(R.id.tvApply).performClick();

        RecyclerView rv = report.rvMaterial;
        // The adapter appears only once results are bound, so its presence marks the end of the
        // filtered load.
        waitUntil(() -> rv.getAdapter() != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Tapping the single row expands it: the count goes from 1 to 2, with the heading at
        // position 0 and a detail row holding 5013 at position 1.
        row(rv, 0).performClick();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(rowText(rv, 0).contains("#1 - CEM II/B-M 42.5N bag 50 kg"));
        assertTrue(rowText(rv, 1).contains("5013"));

        // The exported file must carry the same 5013 that the expanded detail row shows.
        assertExported(base, report, "material-card.csv", "5013");
    }

    /** A client's More tab is Reports, without client usage; no buyer choice. */
    @Test
    public void clientFinancialCardIsPinnedToOwnPartnerThenExport() {
        ReportsFragment reports = reports("client");
        BaseActivity base = (BaseActivity) reports.getActivity();
        // a client gets no client usage tab
        assertEquals(3, reports.rvTabs.getAdapter().getItemCount());
        // The financial card is opened through the same tab list whose count was just checked.
        FinancialCardFragment report = openTab(base, reports, R.string.financial_card, FinancialCardFragment.class);

        Dialog filter = openFilter(report);
        // The buyer row is GONE, not merely INVISIBLE, so the client has no buyer to pick.
        assertEquals(View.GONE, filter.findViewById(R.id.llBuyer).getVisibility());
        pickDate(base, filter, R.id.rlDateFrom, 2026, 9, 1);
        pickDate(base, filter, R.id.rlDateTo, 2026, 11, 31);
        filter.findViewById(R.id.tvApply).performClick();

        RecyclerView rv = report.rvFinancial;
        waitUntil(() -> rv.getAdapter() != null);
        assertEquals(3, rv.getAdapter().getItemCount());
        // startsWith checks only the leading formatted amount, with the comma as the thousands
        // separator, and ignores whatever the total text shows after it.
        assertTrue(report.tvFinancialTotalDebit.getText().toString().startsWith("5,876"));
        assertTrue(report.tvFinancialTotalCredit.getText().toString().startsWith("8,000"));

        // 900104 is expected somewhere in the exported CSV, not on screen.
        assertExported(base, report, "financial-card.csv", "900104");
    }

    /** Order status of every buyer, then of one buyer, since a date. */
    @Test
    public void orderStatusForBuyerThenExport() {
        ReportsFragment reports = reports("employee");
        BaseActivity base = (BaseActivity) reports.getActivity();
        OrderStatusFragment report = openTab(base, reports, R.string.order_status, OrderStatusFragment.class);

        Dialog filter = openFilter(report);
        // Only a start date is set; the end date keeps whatever the filter dialog holds by
        // default.
        pickDate(base, filter, R.id.rlDateFrom, 2026, 11, 15);
        filter.findViewById(R.id.tvApply).performClick();
        RecyclerView rv = report.rvOrder;
        // no buyer chosen: both buyers' rows, each named by the number the lists show
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 6);
        // Row 0 must show the load_order label directly followed by 5007, with nothing between
        // them.
        assertTrue(rowText(rv, 0).contains(base.getString(R.string.load_order) + "5007"));

        // The dialog is reopened for a second pass and the date is not picked again; the count
        // dropping from 6 to 3 shows the buyer narrowing the result.
        filter = openFilter(report);
        pick(base, filter, R.id.rlBuyer, "Gradba Invest DOO");
        filter.findViewById(R.id.tvApply).performClick();
        // No null check here, because the adapter already exists from the first pass.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);

        assertExported(base, report, "order-status.csv", "Gradba Invest DOO");
    }

    /** Client usage with page size, sort column and direction. */
    @Test
    public void clientUsageSortedThenExport() {
        ReportsFragment reports = reports("admin");
        BaseActivity base = (BaseActivity) reports.getActivity();
        ClientUsageFragment report = openTab(base, reports, R.string.client_usage, ClientUsageFragment.class);

        Dialog filter = openFilter(report);
        pickDate(base, filter, R.id.rlDateFrom, 2025, 0, 1);
        pickDate(base, filter, R.id.rlDateTo, 2026, 11, 31);
        // Records, sort column and direction are list pickers like the buyer, so each goes through
        // pick() with the row text to tap.
        pick(base, filter, R.id.rlRecords, "50");
        pick(base, filter, R.id.rlSortBy, "Total orders");
        // The direction row is matched by the app's descending string resource, not by a literal.
        pick(base, filter, R.id.rlDirection, TitanApp.getInstance().getString(R.string.descending));
        filter.findViewById(R.id.tvApply).performClick();

        RecyclerView rv = report.rvClientUsage;
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Five rows is below the page size of 50.
        assertEquals(5, rv.getAdapter().getItemCount());
        // Descending by total orders puts Vardar Beton DOOEL first.
        assertTrue(rowText(rv, 0).contains("Vardar Beton DOOEL"));
        // an emptied search term filters no more
        filter = openFilter(report);
        ((EditText) filter.findViewById(R.id.etSearchTerm)).setText("Pelister");
        // The search term is typed straight into etSearchTerm, with no picker in between.
        filter.findViewById(R.id.tvApply).performClick();
        // The term Pelister narrows the five rows to one.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        filter = openFilter(report);
        ((EditText) filter.findViewById(R.id.etSearchTerm)).setText("");
        filter.findViewById(R.id.tvApply).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 5);

        // The export runs after the search was emptied, so the file is expected to hold a buyer
        // from the full list rather than Pelister.
        assertExported(base, report, "client-usage.csv", "Dardania Materials LLC");
        // an external id too long for a number keeps the filter open
        filter = openFilter(report);
        ((EditText) filter.findViewById(R.id.etExternalId)).setText("12345678901");
        filter.findViewById(R.id.tvApply).performClick();
        // Only the still-showing dialog is checked; no reload is awaited.
        assertTrue(filter.isShowing());
    }

    /** Clear sends a fresh filter: the rows loaded before are dropped, not kept in front. */
    @Test
    public void clientUsageClearDropsLoadedRowsAndReloadsWithDefaults() {
        ReportsFragment reports = reports("admin");
        BaseActivity base = (BaseActivity) reports.getActivity();
        ClientUsageFragment report = openTab(base, reports, R.string.client_usage, ClientUsageFragment.class);
        Dialog filter = openFilter(report);
        // Only the direction is set here, with no dates, page size or sort column.
        pick(base, filter, R.id.rlDirection, TitanApp.getInstance().getString(R.string.descending));
        filter.findViewById(R.id.tvApply).performClick();
        RecyclerView rv = report.rvClientUsage;
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Descending order puts Vardar Beton DOOEL first.
        assertTrue(rowText(rv, 0).contains("Vardar Beton DOOEL"));

        // Clear is tapped on a freshly opened filter and Apply is not tapped afterwards, so
        // clearing alone must start the reload.
        openFilter(report).findViewById(R.id.tvClear).performClick();

        // The wait is on row 0's text rather than on the count, because the count is five both
        // before and after the reload.
        waitUntil(() -> rowText(rv, 0).contains("Adriatik Construction"));
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    /** Export without storage permission: the tap asks for it and writes nothing. */
    @Test
    public void exportWithoutStoragePermissionOnlyAsksForIt() {
        ReportsFragment reports = reports("client");
        BaseActivity base = (BaseActivity) reports.getActivity();
        OrderStatusFragment report = openTab(base, reports, R.string.order_status, OrderStatusFragment.class);
        Dialog filter = openFilter(report);
        pickDate(base, filter, R.id.rlDateFrom, 2026, 11, 14);
        filter.findViewById(R.id.tvApply).performClick();
        waitUntil(() -> report.rvOrder.getAdapter() != null);
        // Four rows for the client from 14 December 2026, month 11 being December.
        assertEquals(4, report.rvOrder.getAdapter().getItemCount());
        // Permission is denied only after the report has loaded, so the load itself runs with the
        // default permissions.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        report.ivDownload.performClick();
        // idleFor runs the work the tap posted, including tasks delayed up to one second, before
        // the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The activity's last permission request must name WRITE_EXTERNAL_STORAGE first in its
        // array.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(base).getLastRequestedPermission().requestedPermissions[0]);
        // The file the export would write must be absent after the denied tap.
        assertFalse(new File(base.getExternalFilesDir(null), "order-status.csv").exists());
    }

    // ---- helpers ----

    /**
     * Logs in and opens Reports: a client's More tab, everyone else's More → Reports. Waits for the
     * home screen's loading first: a tab change removes its progress dialog, and dismissing that
     * later throws.
     */
    private static ReportsFragment reports(String user) {
        BaseActivity base = login(user);
        waitUntil(() -> base.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ProgressBarDialog));
        // Selecting the More item triggers the bottom navigation as a tap would.
        base.navigation.setSelectedItemId(R.id.navigation_more);
        // Only the exact user string client skips the admin list; every other user goes through
        // AdminFragment's row titled with the reports string.
        if (!user.equals("client")) {
            clickRow(waitForFragment(base, AdminFragment.class).rvTabs, TitanApp.getInstance().getString(R.string.reports));
        }
        return waitForFragment(base, ReportsFragment.class);
    }

    /**
     * tabTitle is a string resource id, resolved through TitanApp before the rows are matched.
     */
    private static <T extends Fragment> T openTab(BaseActivity base, ReportsFragment reports, int tabTitle, Class<T> cls) {
        clickRow(reports.rvTabs, TitanApp.getInstance().getString(tabTitle));
        return waitForFragment(base, cls);
    }

    /**
     * Scans every fragment on each poll and keeps the last match in list order whose view exists.
     * found is a one-slot array because the lambda can only capture effectively final locals, and
     * found[0] is not cleared between polls.
     */
    private static <T extends Fragment> T waitForFragment(BaseActivity base, Class<T> cls) {
        Object[] found = new Object[1];
        waitUntil(() -> {
            for (Fragment f : base.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /**
     * Returns whatever ShadowDialog reports as the latest dialog, so the filter must be the last
     * dialog created after the ivFilter tap.
     */
    private static Dialog openFilter(BaseFragment report) {
        report.ivFilter.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a row of the filter; a list picker opens; taps the row showing the given text. */
    private static void pick(BaseActivity base, Dialog filter, int rowId, String text) {
        // The fragment list is taken before the tap so the picker the tap adds can be told apart
        // from dialogs already present.
        List<Fragment> before = base.getSupportFragmentManager().getFragments();
        filter.findViewById(rowId).performClick();
        // some pickers load their list 500 ms after they open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment f : base.getSupportFragmentManager().getFragments()) {
                // Among new fragments, any DialogFragment with a view counts; if several qualify,
                // the last one scanned wins.
                if (!before.contains(f) && f instanceof DialogFragment && f.getView() != null) {
                    list[0] = findRecycler(f.getView());
                }
            }
            // The list must exist, have an adapter and hold at least one row before clickRow scans
            // it.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        clickRow(list[0], text);
    }

    /**
     * month is 0-based, as DatePickerDialog.updateDate expects.
     */
    private static void pickDate(BaseActivity base, Dialog filter, int rowId, int year, int month, int day) {
        filter.findViewById(rowId).performClick();
        DatePickerFragment[] picker = new DatePickerFragment[1];
        waitUntil(() -> {
            // The picker is found by its datePicker tag and counts only while it is added and its
            // dialog exists.
            Fragment f = base.getSupportFragmentManager().findFragmentByTag("datePicker");
            picker[0] = f instanceof DatePickerFragment && f.isAdded() ? (DatePickerFragment) f : null;
            return picker[0] != null && picker[0].getDialog() != null;
        });
        DatePickerDialog dialog = (DatePickerDialog) picker[0].getDialog();
        dialog.updateDate(year, month, day);
        // The positive button hands the date to the picker as a person's OK would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the picker to leave means a following pickDate() cannot find this one under
        // the same tag.
        waitUntil(() -> !picker[0].isAdded());
    }

    /** Taps the download icon; the export is written to the app's files and offered in a chooser. */
    private static void assertExported(BaseActivity base, BaseFragment report, String fileName, String expected) {
        // The download icon must be VISIBLE before the tap, so a hidden icon fails here.
        assertEquals(View.VISIBLE, report.ivDownload.getVisibility());
        report.ivDownload.performClick();
        Intent[] started = new Intent[1];
        // Each poll takes the next started intent off the activity's queue, and the first non-null
        // one is kept.
        waitUntil(() -> (started[0] = shadowOf(base).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        // The file is looked up by name under getExternalFilesDir(null), the app-specific external
        // directory.
        File file = new File(base.getExternalFilesDir(null), fileName);
        assertTrue(file.exists());
        try {
            // Reads the whole file as UTF-8 and only checks that the expected text appears
            // anywhere in it.
            assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(expected));
        } catch (java.io.IOException e) {
            // IOException is checked, so it is wrapped to keep the helper's signature free of
            // throws.
            throw new RuntimeException(e);
        }
    }

    /**
     * Depth-first search that checks the view itself, then its children in index order; returns
     * the first RecyclerView found, or null when the tree has none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView rv, int position) {
        // Measuring and laying out at exactly 1080 by 1920 makes the RecyclerView bind holders for
        // the positions that fit. findViewHolderForAdapterPosition needs those holders; a position
        // outside that area has none and fails the assertion with its number.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * Each TextView's text is followed by '|', so a row with labels #1 and Open yields #1|Open|.
     */
    private static String rowText(RecyclerView rv, int position) {
        StringBuilder sb = new StringBuilder();
        collectText(row(rv, position), sb);
        return sb.toString();
    }

    /**
     * Taps the first row in adapter order whose joined text contains the given text. The match is
     * a substring, so a short text can hit an earlier row that only contains it; no match fails
     * the test.
     */
    private static void clickRow(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rowText(rv, i).contains(text)) {
                row(rv, i).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * EditText extends TextView, so typed field values are collected too; children are visited in
     * index order after the view's own text.
     */
    private static void collectText(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), sb);
            }
        }
    }
}
