/*
 * Shows a reports menu as a grid of tabs and opens a report screen on top when a tab is picked.
 * setupViewOfFragment inflates the layout into the base container, binds the views, reads the
 * logged-in user and calls setup. setup picks the client or the general tab list and fills the
 * adapter. The adapter's listener passes the picked tab value to startTab, which opens the
 * matching report screen.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.view.View;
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
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

public class ReportsFragment extends BaseFragment {
    public View contentView;

    @BindView(R.id.rvTabs)
    RecyclerView rvTabs;

    private Context context;
    private GridLayoutManager manager;
    private GridLayoutManager gridLayoutManager;
    private TabsAdapter tabsAdapter;
    private ArrayList<TabModel> tabs;
    private UserLoginModel user;

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // Reads the user field assigned in setupViewOfFragment, so that method must have run
        // first. Clients get no back arrow; other users do.
        if (user.TypeId.equals(UserTypeEnum.Client.value)) {
            ivBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }

        tvScreenTitle.setText(getString(R.string.reports));
        ivFilter.setVisibility(View.GONE);
    }

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        // The layout is inflated with no parent, so its layout params are set by hand to fill the
        // base FrameLayout container before it is added.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_reports, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);

        context = getContext();
        user = AuthenticationUtil.getUser();

        setup();
    }

    public void setup() {
        // The column count comes from a resource integer, so it can differ by screen
        // configuration.
        gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_grid_columns));
        rvTabs.setLayoutManager(gridLayoutManager);

        // Chooses the tab list by user type. load hands that list to a new adapter, so tabs must
        // be set before load runs.
        if (AuthenticationUtil.getUser().TypeId.equals(UserTypeEnum.Client.value)) {
            tabs = TabModel.getTabsForReportsClient();
        }
        else {
            tabs = TabModel.getTabsForReports();
        }

        load();
    }

    @Override
    public void backClick() {
        super.backClick();

        // Delegates to the activity, which pops the top back-stack entry, such as a report screen
        // opened below.
        getActivity().onBackPressed();
    }

    public void load() {
        setupTabs();
    }

    private void setupTabs() {
        tabsAdapter = new TabsAdapter(context);
        rvTabs.setAdapter(tabsAdapter);
        tabsAdapter.addTabs(tabs);
        tabsAdapter.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object object) {
                // The adapter must report the picked tab as an Integer; any other type throws
                // ClassCastException here.
                Integer tabValue = (Integer) object;

                startTab(tabValue);
            }
        });
    }

    private void startTab(Integer tabValue) {
        // Values 1 to 4 each open one report screen. Any other value is ignored, and a null value
        // throws when unboxed.
        if (tabValue == 1) {
            startMaterialCard();
        } else if (tabValue == 2) {
            startFinancialCard();
        } else if (tabValue == 3) {
            startOrderStatus();
        } else if (tabValue == 4) {
            startClientUsage();
        }
    }

    private void startMaterialCard() {
        MaterialCardFragment materialCardFragment = new MaterialCardFragment();
        // The context must be an AppCompatActivity for this cast. The report is added over the
        // current content of frame_container rather than replacing it, and the back-stack entry
        // lets back remove it again.
        FragmentTransaction transaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        transaction.addToBackStack(null);
        transaction.add(R.id.frame_container, materialCardFragment, "").commit();
    }

    private void startFinancialCard() {
        FinancialCardFragment financialCardFragment = new FinancialCardFragment();
        FragmentTransaction transaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        transaction.addToBackStack(null);
        transaction.add(R.id.frame_container, financialCardFragment, "").commit();
    }

    private void startOrderStatus() {
        OrderStatusFragment orderStatusFragment = new OrderStatusFragment();
        FragmentTransaction transaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        transaction.addToBackStack(null);
        transaction.add(R.id.frame_container, orderStatusFragment, "").commit();
    }

    private void startClientUsage() {
        ClientUsageFragment clientUsageFragment = new ClientUsageFragment();
        FragmentTransaction transaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        transaction.addToBackStack(null);
        transaction.add(R.id.frame_container, clientUsageFragment, "").commit();
    }
}
