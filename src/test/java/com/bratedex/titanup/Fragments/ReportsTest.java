package com.bratedex.titanup.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.TitanApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportsTest extends AppTest {

    @Test
    public void materialCardWithBuyerAndArticleThenExport() {
        BaseActivity base = login("admin");
        MaterialCardFragment report = openReport(base, false, R.string.material_card, MaterialCardFragment.class);

        Dialog filter = openFilter(report);
        pick(base, filter, R.id.rlBuyer, "Vardar Beton DOOEL");
        pick(base, filter, R.id.rlProduct, "CEM II/B-M 42.5N bag 50 kg");
        pickDate(base, filter, R.id.rlDateFrom, 2025, 0, 1);
        pickDate(base, filter, R.id.rlDateTo, 2026, 11, 31);
        filter.findViewById(R.id.tvApply).performClick();

        RecyclerView rv = report.rvMaterial;
        waitUntil(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(rowText(rv, 0).contains("#1 - CEM II/B-M 42.5N bag 50 kg"));
        assertTrue(rowText(rv, 1).contains("5013"));

        assertExported(base, report, "material-card.csv", "5013");
    }

    @Test
    public void clientFinancialCardIsPinnedToOwnPartnerThenExport() {
        BaseActivity base = login("client");
        base.navigation.setSelectedItemId(R.id.navigation_more);
        ReportsFragment reports = waitForFragment(base, ReportsFragment.class);
        // a client gets no client usage tab
        assertEquals(3, reports.rvTabs.getAdapter().getItemCount());
        FinancialCardFragment report = openTab(base, reports, R.string.financial_card, FinancialCardFragment.class);

        Dialog filter = openFilter(report);
        assertEquals(View.GONE, filter.findViewById(R.id.llBuyer).getVisibility());
        pickDate(base, filter, R.id.rlDateFrom, 2026, 9, 1);
        pickDate(base, filter, R.id.rlDateTo, 2026, 11, 31);
        filter.findViewById(R.id.tvApply).performClick();

        RecyclerView rv = report.rvFinancial;
        waitUntil(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(report.tvFinancialTotalDebit.getText().toString().startsWith("5,876"));
        assertTrue(report.tvFinancialTotalCredit.getText().toString().startsWith("8,000"));

        assertExported(base, report, "financial-card.csv", "900104");
    }

    @Test
    public void orderStatusForBuyerThenExport() {
        BaseActivity base = login("employee");
        OrderStatusFragment report = openReport(base, false, R.string.order_status, OrderStatusFragment.class);

        Dialog filter = openFilter(report);
        pick(base, filter, R.id.rlBuyer, "Gradba Invest DOO");
        pickDate(base, filter, R.id.rlDateFrom, 2026, 11, 15);
        filter.findViewById(R.id.tvApply).performClick();

        RecyclerView rv = report.rvOrder;
        waitUntil(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(3, rv.getAdapter().getItemCount());

        assertExported(base, report, "order-status.csv", "Gradba Invest DOO");
    }

    @Test
    public void clientUsageSortedThenExport() {
        BaseActivity base = login("admin");
        ClientUsageFragment report = openReport(base, false, R.string.client_usage, ClientUsageFragment.class);

        Dialog filter = openFilter(report);
        pickDate(base, filter, R.id.rlDateFrom, 2025, 0, 1);
        pickDate(base, filter, R.id.rlDateTo, 2026, 11, 31);
        pick(base, filter, R.id.rlRecords, "50");
        pick(base, filter, R.id.rlSortBy, "Total orders");
        pick(base, filter, R.id.rlDirection, TitanApp.getInstance().getString(R.string.descending));
        filter.findViewById(R.id.tvApply).performClick();

        RecyclerView rv = report.rvClientUsage;
        waitUntil(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() > 0);
        assertEquals(5, rv.getAdapter().getItemCount());
        assertTrue(rowText(rv, 0).contains("Vardar Beton DOOEL"));

        assertExported(base, report, "client-usage.csv", "Dardania Materials LLC");
    }

    // ---- helpers ----

    /** More → (Reports section for others) → the report's tab. */
    private static <T extends Fragment> T openReport(BaseActivity base, boolean client, int tabTitle, Class<T> cls) {
        base.navigation.setSelectedItemId(R.id.navigation_more);
        ReportsFragment reports;
        if (client) {
            reports = waitForFragment(base, ReportsFragment.class);
        } else {
            AdminFragment admin = waitForFragment(base, AdminFragment.class);
            clickRow(admin.rvTabs, TitanApp.getInstance().getString(R.string.reports));
            reports = waitForFragment(base, ReportsFragment.class);
        }
        return openTab(base, reports, tabTitle, cls);
    }

    private static <T extends Fragment> T openTab(BaseActivity base, ReportsFragment reports, int tabTitle, Class<T> cls) {
        clickRow(reports.rvTabs, TitanApp.getInstance().getString(tabTitle));
        return waitForFragment(base, cls);
    }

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

    private static Dialog openFilter(BaseFragment report) {
        report.ivFilter.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a row of the filter; a list picker opens; taps the row showing the given text. */
    private static void pick(BaseActivity base, Dialog filter, int rowId, String text) {
        int before = base.getSupportFragmentManager().getFragments().size();
        filter.findViewById(rowId).performClick();
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            List<Fragment> fragments = base.getSupportFragmentManager().getFragments();
            Fragment last = fragments.get(fragments.size() - 1);
            if (fragments.size() <= before || !(last instanceof DialogFragment) || last.getView() == null) {
                return false;
            }
            list[0] = findRecycler(last.getView());
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        clickRow(list[0], text);
    }

    private static void pickDate(BaseActivity base, Dialog filter, int rowId, int year, int month, int day) {
        filter.findViewById(rowId).performClick();
        DatePickerFragment[] picker = new DatePickerFragment[1];
        waitUntil(() -> {
            Fragment f = base.getSupportFragmentManager().findFragmentByTag("datePicker");
            picker[0] = f instanceof DatePickerFragment && f.isAdded() ? (DatePickerFragment) f : null;
            return picker[0] != null && picker[0].getDialog() != null;
        });
        DatePickerDialog dialog = (DatePickerDialog) picker[0].getDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !picker[0].isAdded());
    }

    /** Taps the download icon; the export is written to the app's files and offered in a chooser. */
    private static void assertExported(BaseActivity base, BaseFragment report, String fileName, String expected) {
        assertEquals(View.VISIBLE, report.ivDownload.getVisibility());
        report.ivDownload.performClick();
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(base).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        File file = new File(base.getExternalFilesDir(null), fileName);
        assertTrue(file.exists());
        try {
            assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(expected));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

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
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String rowText(RecyclerView rv, int position) {
        StringBuilder sb = new StringBuilder();
        collectText(row(rv, position), sb);
        return sb.toString();
    }

    private static void clickRow(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rowText(rv, i).contains(text)) {
                row(rv, i).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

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
