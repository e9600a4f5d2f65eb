/*
 * Exercises the More tab's admin sections under Robolectric. openMore logs a user in and waits for
 * the AdminFragment grid of five tabs, and openSection taps one tab and waits for that section's
 * list to fill. Lists are read through rows, which lays the RecyclerView out so every row is bound
 * and returns one view's text per row. Filters are driven through SegmentTabLayout tabs, search
 * fields and the latest shown dialog. Two tests confirm a daily limit on the server through
 * checkLimitDaily rather than only on screen.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.titanup.Activities.BaseActivity;
import com.bratedex.titanup.Activities.Dialogs.NoNetworkView;
import com.bratedex.titanup.Activities.Dialogs.PartnersActionsDialog;
import com.bratedex.titanup.Activities.Dialogs.SetDailyLimitDialog;
import com.bratedex.titanup.AppTest;
import com.bratedex.titanup.R;
import com.dueeeke.tablayout.SegmentTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More tab: the admin sections, partners and their daily limits, drivers, vehicles and routes. */
public class MoreTest extends AppTest {

    @Test
    public void moreTabOpensEverySection() {
        BaseActivity base = openMore("admin");
        List<Class<?>> expected = Arrays.asList(PartnersFragment.class, DriversFragment.class, VehiclesFragment.class,
                TransportRoutesFragment.class, ReportsFragment.class);
        RecyclerView rvTabs = fragment(base, AdminFragment.class).rvTabs;
        // The order of the tab names matches the expected classes by index, so tab i must open
        // expected.get(i).
        assertEquals(Arrays.asList("Partners", "Drivers", "Vehicles", "Routes", "Reports"), rows(rvTabs, R.id.tvTabName));
        for (int i = 0; i < expected.size(); i++) {
            click(rvTabs, i);
            Class<?> cls = expected.get(i);
            // getClass() is compared exactly, so a subclass of the section would not satisfy the
            // wait.
            waitUntil(() -> top(base) != null && top(base).getClass() == cls && top(base).getView() != null);
            // Back must return to the admin grid before the next tab is tapped.
            tap(top(base).getView().findViewById(R.id.ivBack));
            waitUntil(() -> top(base) instanceof AdminFragment);
        }
    }

    @Test
    public void partnersAreFilteredByTypeOriginAndSearch() {
        PartnersFragment partners = openSection(openMore("admin"), 0, PartnersFragment.class);
        RecyclerView rv = partners.rvPartners;
        // With no filter applied, all 8 partners are listed.
        waitUntil(() -> rows(rv, R.id.tvName).size() == 8);

        tab(partners.tlPartnerType, 2);
        waitUntil(() -> rows(rv, R.id.tvName).size() == 3);
        // Type tab 2 together with origin tab 2 narrows the list to one foreign partner.
        tab(partners.tlOrigin, 2);
        waitUntil(() -> rows(rv, R.id.tvName).size() == 1);
        assertEquals("#30002 - Balkan Logistics Sh.p.k.", rows(rv, R.id.tvName).get(0));
        assertEquals("Foreign", rows(rv, R.id.tvDomestic).get(0));

        // Resetting the type to tab 0 while the origin stays on tab 2 gives 3 rows, so the filters
        // combine.
        tab(partners.tlPartnerType, 0);
        waitUntil(() -> rows(rv, R.id.tvName).size() == 3);
        // The lowercase term still finds the capitalised name.
        search(partners.etSearch, "adriatik");
        waitUntil(() -> rows(rv, R.id.tvName).equals(Arrays.asList("#20001 - Adriatik Construction Sh.p.k.")));
        assertEquals("Daily limit: 40000.0", rows(rv, R.id.tvDailyLimit).get(0));
    }

    @Test
    public void settingDailyLimitShowsInListAndCheckLimit() {
        PartnersFragment partners = openSection(openMore("admin"), 0, PartnersFragment.class);
        RecyclerView rv = partners.rvPartners;
        int row = rowOf(rv, "#10002 - Gradba Invest DOO");
        // A label with nothing after it means the partner has no daily limit yet.
        assertEquals("Daily limit:", rows(rv, R.id.tvDailyLimit).get(row));

        click(rv, row);
        PartnersActionsDialog actions = (PartnersActionsDialog) ShadowDialog.getLatestDialog();
        // With no limit set, the remove entry is hidden.
        assertEquals(View.GONE, actions.findViewById(R.id.llRemoveDailyLimit).getVisibility());
        tap(actions.findViewById(R.id.llSetDailyLimit));
        SetDailyLimitDialog dialog = (SetDailyLimitDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("25000");
        tap(dialog.findViewById(R.id.btnSave));

        // The row index found before the change is reused, which assumes the list keeps its order
        // after the refresh.
        waitUntil(() -> rows(rv, R.id.tvDailyLimit).get(row).equals("Daily limit: 25000.0"));
        assertTrue(!dialog.isShowing() && !actions.isShowing());
        // The server is asked directly for partner id 2, which checks that the limit was stored
        // and not only shown.
        assertEquals(Double.valueOf(25000), checkLimitDaily(2));
    }

    @Test
    public void removingDailyLimitClearsIt() {
        PartnersFragment partners = openSection(openMore("admin"), 0, PartnersFragment.class);
        RecyclerView rv = partners.rvPartners;
        int row = rowOf(rv, "#10001 - Vardar Beton DOOEL");

        click(rv, row);
        PartnersActionsDialog actions = (PartnersActionsDialog) ShadowDialog.getLatestDialog();
        tap(actions.findViewById(R.id.llRemoveDailyLimit));

        waitUntil(() -> rows(rv, R.id.tvDailyLimit).get(row).equals("Daily limit:"));
        // Removing closes the actions dialog without another dialog in between.
        assertTrue(!actions.isShowing());
    }

    @Test
    public void driversAreFilteredByStatusAndSearch() {
        DriversFragment drivers = openSection(openMore("admin"), 1, DriversFragment.class);
        RecyclerView rv = drivers.rvDrivers;
        waitUntil(() -> rows(rv, R.id.tvName).size() == 6);

        // Status tab 2 leaves 2 drivers, and the search then narrows them to one.
        tab(drivers.tlStatus, 2);
        waitUntil(() -> rows(rv, R.id.tvName).size() == 2);
        search(drivers.etSearch, "ilija");
        waitUntil(() -> rows(rv, R.id.tvName).size() == 1);
        assertEquals("#802", rows(rv, R.id.tvNumber).get(0));
        assertEquals("102 - Ilija Ilievski", rows(rv, R.id.tvName).get(0));
        assertEquals("SK-5678-CD", rows(rv, R.id.tvTruckTractor).get(0));
    }

    @Test
    public void vehiclesAreListedAndSearched() {
        VehiclesFragment vehicles = openSection(openMore("admin"), 2, VehiclesFragment.class);
        RecyclerView rv = vehicles.rvVehicles;
        waitUntil(() -> rows(rv, R.id.tvTitle).size() == 6);

        // Vehicles search through the search icon, not the editor action used for partners and
        // drivers.
        vehicles.etSearch.setText("AA-101");
        tap(vehicles.contentView.findViewById(R.id.ivSearch));
        waitUntil(() -> rows(rv, R.id.tvTitle).size() == 1);
        assertEquals("#703", rows(rv, R.id.tvId).get(0));
        assertEquals(" - AA-101-DR", rows(rv, R.id.tvTitle).get(0));
    }

    @Test
    public void routesAreListedPerTerminal() {
        TransportRoutesFragment routes = openSection(openMore("admin"), 3, TransportRoutesFragment.class);
        RecyclerView rv = routes.rvTransportRoutes;
        waitUntil(() -> rows(rv, R.id.tvTitle).size() == 3);
        assertEquals(Arrays.asList("Skopje Plant", "Tetovo Depot", "Port Terminal"), rows(routes.rvTerminals, R.id.tvTitle));

        // The third terminal has two routes.
        click(routes.rvTerminals, 2);
        waitUntil(() -> rows(rv, R.id.tvTitle).size() == 2);
        assertEquals("#504 Port - Durres", rows(rv, R.id.tvTitle).get(0));

        click(routes.rvTerminals, 1);
        // The second terminal has no routes, so the empty message shows and the list is hidden.
        waitUntil(() -> routes.tvNoItems.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
    }

    // ---- rules and error paths ----

    @Test
    public void limitBelowZeroIsRefusedAndTheDialogStaysOpen() {
        PartnersFragment partners = openSection(openMore("admin"), 0, PartnersFragment.class);
        RecyclerView rv = partners.rvPartners;
        click(rv, rowOf(rv, "#10002 - Gradba Invest DOO"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llSetDailyLimit));
        SetDailyLimitDialog dialog = (SetDailyLimitDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("-5");
        tap(dialog.findViewById(R.id.btnSave));

        // The error dialog opens on top of the limit dialog, so the test waits for a different
        // latest dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.errors).contains("above 0"));
        // The limit dialog stays open, and the server still reports no limit for partner id 2.
        assertTrue(dialog.isShowing());
        assertEquals(null, checkLimitDaily(2));
    }

    @Test
    public void offlineRoutesShowNoNetworkAndDropTheSpinner() {
        BaseActivity base = openMore("admin");
        // A null active network makes the device look offline before the routes tab is tapped.
        shadowOf((ConnectivityManager) base.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(fragment(base, AdminFragment.class).rvTabs, 3);

        TransportRoutesFragment routes = fragment(base, TransportRoutesFragment.class);
        // The progress dialog fragment is removed once the offline case is handled.
        waitUntil(() -> !routes.progressBarDialog.isAdded());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getClass() == NoNetworkView.class && d.isShowing()));
    }

    // ---- helpers ----

    private static BaseActivity openMore(String user) {
        BaseActivity base = login(user);
        base.navigation.setSelectedItemId(R.id.navigation_more);
        // The grid is ready when it lists all 5 tab names.
        waitUntil(() -> top(base) instanceof AdminFragment && rows(((AdminFragment) top(base)).rvTabs, R.id.tvTabName).size() == 5);
        return base;
    }

    /** Taps the section's tab in the More grid and waits for its first list to arrive. */
    private static <T extends Fragment> T openSection(BaseActivity base, int position, Class<T> cls) {
        click(fragment(base, AdminFragment.class).rvTabs, position);
        waitUntil(() -> cls.isInstance(top(base)) && top(base).getView() != null);
        T fragment = cls.cast(top(base));
        // listId picks the section's list, and any class other than the first three maps to the
        // routes list.
        RecyclerView list = fragment.getView().findViewById(listId(cls));
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return fragment;
    }

    private static int listId(Class<?> cls) {
        if (cls == PartnersFragment.class) return R.id.rvPartners;
        if (cls == DriversFragment.class) return R.id.rvDrivers;
        if (cls == VehiclesFragment.class) return R.id.rvVehicles;
        return R.id.rvTransportRoutes;
    }

    /**
     * Unlike a lookup that returns null, this one fails the test at once when the fragment is
     * absent.
     */
    private static <T extends Fragment> T fragment(BaseActivity base, Class<T> cls) {
        for (Fragment f : base.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void tab(SegmentTabLayout tabs, int index) {
        ((TabLayout) tabs.getChildAt(0)).getTabAt(index).select();
    }

    private static void search(EditText etSearch, String term) {
        etSearch.setText(term);
        // IME_ACTION_SEARCH is sent as a keyboard search would send it, which starts the
        // filtering.
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A tap, then the main looper runs (ButterKnife's debounced clicks take the next tap only after that). */
    private static void tap(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The text of the view with that id in every row of the list (empty while it is hidden or has no adapter). */
    private static List<String> rows(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // A hidden list or one without an adapter counts as no rows, so "no items" states read as
        // an empty list.
        if (rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE) return out;
        laidOut(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            out.add(text(rv.findViewHolderForAdapterPosition(i).itemView, id));
        return out;
    }

    private static int rowOf(RecyclerView rv, String name) {
        // The name must equal the row's text exactly, and a missing name fails the test with its
        // name in the message.
        int row = rows(rv, R.id.tvName).indexOf(name);
        assertTrue(name + " not listed", row >= 0);
        return row;
    }

    private static void click(RecyclerView rv, int position) {
        // The list is laid out first so the row at that position has a bound view holder to tap.
        tap(laidOut(rv).findViewHolderForAdapterPosition(position).itemView);
    }

    /** The daily limit the server's check-limit reports for a partner (null when none), asked with the app's token. */
    private Double checkLimitDaily(int partnerId) {
        // The JSON response is parsed as limit.dailyLimit. A missing dailyLimit field gives null,
        // while a present one is read as a double.
        JsonElement limit = new JsonParser().parse(call("GET", "api/common/check-limit/" + partnerId, null))
                .getAsJsonObject().getAsJsonObject("limit").get("dailyLimit");
        return limit == null ? null : limit.getAsDouble();
    }
}
