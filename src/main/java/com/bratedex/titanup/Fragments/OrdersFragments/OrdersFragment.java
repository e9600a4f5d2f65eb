/*
 * Hosts the orders screen as two pages in a LayoutPager: page 0 holds the sales orders list and
 * page 1 the load orders list. Setup first fetches the terminal list, and only on success are the
 * tabs and child fragments created, so both lists get the terminals and default to the first one.
 * Users without sales order access get no tabs, only the load page and the load orders title. Tab
 * changes, the toolbar's filter button and the add button are routed to the child fragment that
 * matches the current page.
 */
package com.bratedex.titanup.Fragments.OrdersFragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.dueeeke.tablayout.listener.OnTabSelectListener;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Fragments.BaseFragment;
import com.bratedex.titanup.Fragments.NewSalesOrderFragment;
import com.bratedex.titanup.Modules.Input.GetOrdersInput;
import com.bratedex.titanup.Modules.Input.GetSalesOrdersInput;
import com.bratedex.titanup.Modules.TerminalModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.LayoutPager;

import java.util.ArrayList;

public class OrdersFragment extends BaseFragment implements OnTabSelectListener {

    private View contentView;
    /**
     * Read in setup and used for every access check. The tabs and the sales page exist only when
     * it allows sales orders.
     */
    private UserLoginModel currentUser;

    @Nullable
    @BindView(R.id.tlOrdersTabs)
    SegmentTabLayout tlTabs;
    @Nullable
    @BindView(R.id.lpOrders)
    LayoutPager lpOrders;

    private LoadOrdersFragment loadOrdersFragment;
    private SaleOrdersFragment saleOrdersFragment;

    /**
     * Replaced by the fetched list and shared by reference with both child fragments.
     */
    private ArrayList<TerminalModel> terminals = new ArrayList<>();

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        // Inflated without a parent, so it is given explicit match-parent params before being
        // added to the base container.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_experimental_orders, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);

        context = getContext();
        setup();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        tvScreenTitle.setText(getString(R.string.title_orders));

        // The add button is offered only on the sales page. Being on page 1, or having no sales
        // access, hides it.
        if (currentUser.canAccessSalesOrders() && lpOrders.getCurrentItem() == 0) {
            ivAdd.setVisibility(View.VISIBLE);
            ivAdd.setOnClickListener(onAddClicked);
        } else {
            ivAdd.setVisibility(View.GONE);
        }

        if(!currentUser.canAccessSalesOrders()){
            tvScreenTitle.setText(getString(R.string.load_orders));
        }

        ivFilter.setVisibility(View.VISIBLE);
    }

    private void setup() {

        currentUser = AuthenticationUtil.getUser();
        getTerminals();
    }

    /**
     * The load fragment is always created. With sales access the sales page is shown and loaded
     * first; otherwise the pager moves to page 1 and the load list is loaded directly.
     */
    private void setupPages() {

        initLoadOrdersFragment();

        if (currentUser.canAccessSalesOrders()) {

            initSaleOrdersFragment();
            setupSaleOrders();
        } else {
            lpOrders.setCurrentItem(1);
            setupLoadOrders();
        }
    }

    private void initLoadOrdersFragment() {
        loadOrdersFragment = new LoadOrdersFragment();
        // Placed in the page-1 container of the pager layout.
        baseActivity.addFragment(loadOrdersFragment, R.id.llPage02, "", false, true);
    }

    private void initSaleOrdersFragment() {
        saleOrdersFragment = new SaleOrdersFragment();
        baseActivity.addFragment(saleOrdersFragment, R.id.llPage01, "", false, true);
    }

    /**
     * Tab positions match pager indexes: 0 is sales and 1 is load.
     */
    private void setupTabs() {
        if(currentUser.canAccessSalesOrders()){
            String[] tabs = {getString(R.string.sales), getString(R.string.load)};
            tlTabs.setTabData(tabs);
            tlTabs.setOnTabSelectListener(this);
        } else {
            tlTabs.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // OnTabSelect Listener
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onTabSelect(int position) {
        if (position == 0) {
            setupSaleOrders();
        } else {
            setupLoadOrders();
        }

        // The toolbar is rebuilt so the add button follows the newly shown page.
        setupToolbar();
    }

    @Override
    public void onTabReselect(int position) {

    }

    // ---------------------------------------------------------------------------------------------
    // Load Orders Page Setup
    // ---------------------------------------------------------------------------------------------

    private void setupLoadOrders() {
        loadOrdersFragment.terminals = terminals;
        // Only the first visit creates a default input. Later tab switches keep the existing
        // filter and list. The first terminal is the default when there is one.
        if (loadOrdersFragment.getOrdersInput == null) {
            GetOrdersInput getOrdersInput = new GetOrdersInput();
            if (!terminals.isEmpty()) {
                getOrdersInput.terminalId = terminals.get(0).Id;
            }
            loadOrdersFragment.loadOrdersList(getOrdersInput);
        }
        lpOrders.setCurrentItem(1);
    }

    // ---------------------------------------------------------------------------------------------
    // Sales Orders Page Setup
    // ---------------------------------------------------------------------------------------------

    private void setupSaleOrders() {
        saleOrdersFragment.terminals = terminals;
        // Same first-visit rule as the load page: a default input with the first terminal is
        // created only when none exists yet.
        if (saleOrdersFragment.getOrdersInput == null) {
            GetSalesOrdersInput getOrdersInput = new GetSalesOrdersInput();
            if (!terminals.isEmpty()) {
                getOrdersInput.terminalId = terminals.get(0).Id;
            }
            saleOrdersFragment.loadOrdersList(getOrdersInput);
        }

        lpOrders.setCurrentItem(0);
    }

    // ---------------------------------------------------------------------------------------------
    // Filter
    // ---------------------------------------------------------------------------------------------

    @Override
    public void filterClick() {
        super.filterClick();
        showFilter();
    }

    private void showFilter() {

        // Without sales access the load filter is used whatever the page, since no sales fragment
        // exists.
        if (currentUser.canAccessSalesOrders() && lpOrders.getCurrentItem() != 1) {
            saleOrdersFragment.showSaleOrdersFilter();
        } else {
            loadOrdersFragment.showLoadOrdersFilter();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // get terminals
    // ---------------------------------------------------------------------------------------------
    public void getTerminals(){
        // Tabs and pages are built only after this call succeeds. On error only the error handler
        // runs, and no child fragment is created.
        CommonService.getTerminals(new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {

                terminals = (ArrayList<TerminalModel>) object;
                setupTabs();
                setupPages();
            }

            @Override
            public void onError(CustomError error) {

                ErrorHandling.handlingError(context, error, null, false, null);
            }
        });

    }

    // ---------------------------------------------------------------------------------------------
    // Add Button
    // ---------------------------------------------------------------------------------------------

    private View.OnClickListener onAddClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The new order form is given the sales list's refresh listener, which restarts that
            // list from page one when invoked.
            NewSalesOrderFragment newSalesOrderFragment = NewSalesOrderFragment.newInstance(false,  null);
            newSalesOrderFragment.setListener(saleOrdersFragment.iRefreshListener);
            baseActivity.addFragment(newSalesOrderFragment, R.id.frame_container, "", true, true);
        }
    };

}
