/*
 * Shows pending orders with pull-to-refresh and pages of 10 orders. load clears the accumulated
 * model, returns to page 1 and increments requestGeneration before getOrders sends the request.
 * Callbacks from an older generation are ignored. The swipe listener and the adapter's change
 * listener both call load. The scroll listener requests the next page, numbered from the count
 * already loaded, once the list cannot scroll down any further. Loaded pages accumulate in
 * ordersResponseModel, and the adapter receives the full list after every response.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Adapters.OrdersAdapter.OrdersAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.Input.GetOrdersInput;
import com.bratedex.titanup.Modules.OrdersResponseModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;

public class PendingOrdersFragment extends BaseFragment {
    /**
     * Binding
     **/
    @BindView(R.id.ordersRefreshLayout)
    SwipeRefreshLayout ordersRefreshLayout;
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.footerView)
    LinearLayout footerView;

    private View contentView;
    private GridLayoutManager gridLayoutManager;
    private OrdersAdapter ordersAdapter;
    private OrdersResponseModel ordersResponseModel;
    private Context context;
    private GetOrdersInput input;


    private int page = 1;
    private boolean isLoading = false;
    /**
     * Incremented by each load. A callback compares its captured value with this one, so replies
     * to superseded requests are ignored.
     */
    private int requestGeneration = 0;

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_pending_orders, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);
        context = getContext();

        setup();
    }

    private void setup() {
        gridLayoutManager = new GridLayoutManager(context, 1);
        ordersAdapter = new OrdersAdapter(context);
        ordersAdapter.setListener(iOnOrderChanged);
        rvOrders.setLayoutManager(gridLayoutManager);
        rvOrders.setAdapter(ordersAdapter);
        rvOrders.addOnScrollListener(onOrdersScrollListener);
        ordersRefreshLayout.setOnRefreshListener(onOrdersRefresh);

        // The first load shows the swipe spinner, because load sets refreshing before it sends the
        // request.
        load();
    }

    private void load() {
        ordersRefreshLayout.setRefreshing(true);
        ordersResponseModel = null;
        page = 1;
        requestGeneration++;
        getOrders();
    }

    private void getOrders() {

        // Set before sending to keep the scroll listener from starting a duplicate page request.
        // It is cleared only by stopLoadingAnimation in a current-generation callback.
        isLoading = true;
        final int generation = requestGeneration;
        // A fresh, empty input is built for each request, so no filter values carry between pages.
        input = new GetOrdersInput();
        OrdersService.getPendingOrders(page, 10, input, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                // A stale reply returns before stopping the spinners, leaving that to the newer
                // request's callback.
                if (generation != requestGeneration) return;
                stopLoadingAnimation();
                OrdersResponseModel ordersResponse = (OrdersResponseModel) object;
                setupOrdersList(ordersResponse);
            }

            @Override
            public void onError(CustomError customError) {
                if (generation != requestGeneration) return;
                stopLoadingAnimation();
                // A retry keeps the current page, so it resends the same page that failed.
                ErrorHandling.handlingError(context, customError, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        ordersRefreshLayout.setRefreshing(true);
                        getOrders();
                    }
                });
            }
        });

    }

    private void setupOrdersList(OrdersResponseModel ordersResponse) {
        // The first response after load becomes the model, and later pages are appended to its
        // Orders before the whole list goes to the adapter.
        if (ordersResponseModel == null)
            ordersResponseModel = ordersResponse;
        else ordersResponseModel.Orders.addAll(ordersResponse.Orders);

        ordersAdapter.addOrders(ordersResponseModel.Orders);

    }

    private void stopLoadingAnimation() {
        ordersRefreshLayout.setRefreshing(false);
        footerView.setVisibility(View.GONE);
        isLoading = false;
    }

    private RecyclerView.OnScrollListener onOrdersScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires only when no request is in flight, the list cannot scroll further down, a
            // model exists, and Total exceeds the loaded count.
            if (!isLoading && !recyclerView.canScrollVertically(1) && ordersResponseModel != null)
                if (ordersResponseModel.Total > ordersResponseModel.Orders.size()) {
                    // The next page is derived from the loaded count, assuming full pages of 10.
                    // For example, 20 loaded orders give 20 / 10 + 1 = 3.
                    page = ordersResponseModel.Orders.size() / 10 + 1;
                    footerView.setVisibility(View.VISIBLE);
                    getOrders();
                }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onOrdersRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            load();
        }
    };

    private IRefreshListener iOnOrderChanged = new IRefreshListener() {
        @Override
        public void refresh() {
            // Scrolls to the top before reloading, because load replaces the list with a fresh
            // first page.
            rvOrders.scrollToPosition(0);
            load();
        }
    };

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        tvScreenTitle.setText(getString(R.string.pending_orders));
        ivAdd.setVisibility(View.GONE);
        ivFilter.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

    }

    @Override
    public void backClick() {
        super.backClick();
        baseActivity.onBackPressed();

    }
}
