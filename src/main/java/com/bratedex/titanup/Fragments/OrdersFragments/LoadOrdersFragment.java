/*
 * Shows a paged, pull-to-refresh list of load orders, fetched ten at a time through
 * OrdersService.getOrders. loadOrdersList stores the filter input and starts a page-one fetch only
 * once the SwipeRefreshLayout is bound, so an input set before the view exists is picked up when
 * setup calls loadOrdersList from onCreateView. Each fetch goes through getLoadOrders, whose
 * callback ignores superseded replies, stops the spinners and passes the page to
 * handleOrdersResponse. handleOrdersResponse either replaces or extends the accumulated response.
 * Scrolling to the last item asks for the next page, while swipe refresh, adapter callbacks and
 * filter changes restart from page one.
 */
package com.bratedex.titanup.Fragments.OrdersFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Activities.Dialogs.LoadOrdersFilterDialog;
import com.bratedex.titanup.Adapters.OrdersAdapter.OrdersAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.Input.GetOrdersInput;
import com.bratedex.titanup.Modules.OrdersResponseModel;
import com.bratedex.titanup.Modules.TerminalModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;

import java.util.ArrayList;
import java.util.Calendar;

public class LoadOrdersFragment extends Fragment {

    private View contentView;
    private Context context;

    @Nullable
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @Nullable
    @BindView(R.id.footerView)
    LinearLayout footerView;
    @Nullable
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Nullable
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    /**
     * Accumulated response. Null means the next reply is treated as page one and replaces the list
     * rather than extending it.
     */
    private OrdersResponseModel ordersResponseModel;
    private OrdersAdapter ordersAdapter;
    private GridLayoutManager gridLayoutManager;
    private int currentPage = 1;
    /**
     * Terminal list passed to the filter dialog. The hosting OrdersFragment assigns it.
     */
    public ArrayList<TerminalModel> terminals = new ArrayList<>();
    /**
     * Current filter. The host reads it to tell whether a default input was already applied.
     */
    public GetOrdersInput getOrdersInput;
    /**
     * True while a request is in flight, so the scroll listener does not start a second page
     * fetch.
     */
    private boolean isLoading = false;
    /**
     * Counts requests, so that only the response to the latest one is handled.
     */
    private int requestCounter = 0;

    /**
     * Fetches the next page when the last adapter item is visible. Example: 10 items loaded and 4
     * children shown from position 6 give pos 10, which equals totalItems, so a fetch starts if
     * the response reports more items.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            if (isLoading || ordersResponseModel == null) return;

            int currentItems = gridLayoutManager.getChildCount();
            int totalItems = gridLayoutManager.getItemCount();
            int scrollOutItems = gridLayoutManager.findFirstVisibleItemPosition();

            int pos = currentItems + scrollOutItems;

            if (pos == totalItems && totalItems != 0) {

                if (ordersResponseModel.hasMoreItems()) {

                    // Paging only continues when the accumulated order count equals the visible
                    // end position.
                    if(ordersResponseModel.Orders.size() == pos) {
                        footerView.setVisibility(View.VISIBLE);
                        // The page is derived from the loaded count, not incremented. For example,
                        // 20 loaded orders give 20 / 10 + 1 = 3. A failed page is therefore
                        // requested again on retry, because the count has not changed.
                        currentPage = ordersResponseModel.Orders.size() / 10 + 1;
                        getLoadOrders();
                    }
                }
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> refreshList();

    private IRefreshListener iRefreshListener = () -> refreshList();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_experimental_load_orders_list, container, false);
        ButterKnife.bind(this, contentView);

        context = getContext();
        setup();

        return contentView;
    }

    /**
     * Wires the adapter, a one-column grid and the listeners, then starts the first fetch with any
     * input the host set before the view existed.
     */
    private void setup() {
        ordersAdapter = new OrdersAdapter(context);
        ordersAdapter.setListener(iRefreshListener);
        gridLayoutManager = new GridLayoutManager(context, 1);
        rvOrders.setLayoutManager(gridLayoutManager);
        rvOrders.setAdapter(ordersAdapter);
        rvOrders.addOnScrollListener(scrollListener);

        swipeRefresh.setOnRefreshListener(onRefreshListener);
        swipeRefresh.setRefreshing(isLoading);

        loadOrdersList(getOrdersInput);
    }

    /**
     * Restarts from page one and forces the filter year to the current calendar year. It does
     * nothing until an input has been set.
     */
    public void refreshList() {
        if (getOrdersInput != null) {
            ordersResponseModel = null;
            currentPage = 1;
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            getOrdersInput.year = year;
            getLoadOrders();
        }
    }

    /**
     * The input is stored even when the view is not bound yet. In that case the fetch waits until
     * setup calls this method again.
     */
    public void loadOrdersList(GetOrdersInput getOrdersInput) {
        if (getOrdersInput != null) {
            this.getOrdersInput = getOrdersInput;
            if (swipeRefresh != null) {
                ordersResponseModel = null;
                currentPage = 1;
                swipeRefresh.setRefreshing(true);
                getLoadOrders();
            }
        }
    }

    private void getLoadOrders() {
        isLoading = true;
        // Each call takes a new id. A reply whose id is no longer the latest, such as a page-3
        // reply arriving after a refresh, is dropped so it is not appended to the new list.
        final int requestId = ++requestCounter;
        OrdersService.getOrders(currentPage, 10, getOrdersInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                if (requestId != requestCounter) return;
                stopLoaders();
                handleOrdersResponse((OrdersResponseModel) object);
            }

            @Override
            public void onError(CustomError error) {
                if (requestId != requestCounter) return;
                stopLoaders();
                // The retry leaves currentPage unchanged, so it asks for the same page again.
                ErrorHandling.handlingError(context, error, false, () -> {
                    swipeRefresh.setRefreshing(true);
                    getLoadOrders();
                });
            }
        });
    }

    private void stopLoaders() {
        isLoading = false;
        footerView.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * A null accumulated response means this reply is page one and becomes the list. Otherwise its
     * orders are appended. The adapter is handed the whole accumulated list each time.
     */
    private void handleOrdersResponse(OrdersResponseModel response) {
        if (ordersResponseModel == null) {
            ordersResponseModel = response;
        } else {
            ordersResponseModel.Orders.addAll(response.Orders);
        }

        // If page one comes back empty, the no-items text is shown.
        tvNoItems.setVisibility(ordersResponseModel.Orders.isEmpty() ? View.VISIBLE : View.GONE);
        ordersAdapter.addOrders(ordersResponseModel.Orders);
        ordersAdapter.setListener(() -> refreshList());
    }

    public void showLoadOrdersFilter() {
        LoadOrdersFilterDialog filterDialog = new LoadOrdersFilterDialog(context, getOrdersInput, terminals);
        filterDialog.setListener(object -> {
            loadOrdersList((GetOrdersInput) object);
        });
        filterDialog.show();
    }

}
