/*
 * Shows a grid of tabs and opens a screen for the tapped one. setupViewOfFragment inflates and
 * binds the layout, caches the context and calls setup, which sets up a GridLayoutManager with its
 * column count from an integer resource, fetches the tab list from TabModel.getTabs and calls
 * load. load builds the adapter, fills it and registers a listener that receives a tab position.
 * startTab maps positions 1 to 5 to five fragments, each added over frame_container with a
 * back-stack entry.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Adapters.TabsAdapter.TabsAdapter;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.TabModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class AdminFragment extends BaseFragment {
    public View contentView;
    private Context context;
    private ArrayList<TabModel> tabs;
    @BindView(R.id.rvTabs)
    RecyclerView rvTabs;
    private GridLayoutManager gridLayoutManager;
    private TabsAdapter tabsAdapter;
    private TabModel tabModel;

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_admin, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);
        // Cached here because the start methods cast it to AppCompatActivity; a host activity of
        // any other type would throw a ClassCastException on the first tab tap.
        this.context = getContext();

        setup();
    }

    public void setup() {
        gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_grid_columns));
        rvTabs.setLayoutManager(gridLayoutManager);

        tabs = TabModel.getTabs();

        load();
    }

    public void load() {
        setupTabs();
    }

    private void setupTabs() {
        // The adapter is attached to the RecyclerView before the tabs are added, and the click
        // listener is registered last.
        tabsAdapter = new TabsAdapter(context);
        rvTabs.setAdapter(tabsAdapter);
        tabsAdapter.addTabs(tabs);
        tabsAdapter.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object object) {
                // The adapter reports the tapped position as a boxed Integer; a null value would
                // throw on unboxing.
                int position = (Integer) object;
                startTab(position);
            }

        });
    }

    /**
     * Example: position 3 matches the third branch and opens VehiclesFragment. Position 0, 6 or
     * any other value falls through every branch and nothing opens.
     */
    private void startTab(Integer position) {
        if (position == 1)
            startPartners();
        else if (position == 2)
            startDrivers();
        else if (position == 3)
            startTrucks();
        else if (position == 4)
            startRoutes();
        else if (position == 5)
            startReports();
    }

    private void startPartners() {
        PartnersFragment fragment = new PartnersFragment();
        FragmentTransaction fragmentTransaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        // add rather than replace leaves this grid underneath, and addToBackStack(null) lets Back
        // remove the new screen and show the grid again.
        fragmentTransaction.addToBackStack(null).add(R.id.frame_container, fragment, "").commit();
    }

    private void startDrivers() {
        DriversFragment fragment = new DriversFragment();
        FragmentTransaction fragmentTransaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        fragmentTransaction.addToBackStack(null).add(R.id.frame_container, fragment, "").commit();
    }

    private void startTrucks() {
        VehiclesFragment fragment = new VehiclesFragment();
        FragmentTransaction fragmentTransaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        fragmentTransaction.addToBackStack(null).add(R.id.frame_container, fragment, "").commit();
    }

    private void startRoutes() {
        TransportRoutesFragment fragment = new TransportRoutesFragment();
        FragmentTransaction fragmentTransaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        fragmentTransaction.addToBackStack(null).add(R.id.frame_container, fragment, "").commit();
    }

    private void startReports() {
        ReportsFragment fragment = new ReportsFragment();
        FragmentTransaction fragmentTransaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        fragmentTransaction.addToBackStack(null).add(R.id.frame_container, fragment, "").commit();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        tvScreenTitle.setText(context.getString(R.string.more));
    }
}
