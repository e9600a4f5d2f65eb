/*
 * Shows a paged, pull-to-refresh list of sales orders, fetched ten at a time through
 * OrdersService.getSaleOrders, using the same layout as the load list. loadOrdersList stores the
 * filter and starts a page-one fetch once the view is bound, and setup repeats that call from
 * onCreateView for an input set earlier. Unlike the load list, the page number is tracked by
 * incrementing it on scroll and rolling it back when a later page fails. A generation counter
 * discards replies from superseded requests, and handleOrdersResponse merges each accepted reply
 * into one accumulated response.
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

import com.bratedex.titanup.Activities.Dialogs.SalesOrdersFilterDialog;
import com.bratedex.titanup.Adapters.SalesOrdersAdapter.SalesOrdersAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.Input.GetSalesOrdersInput;
import com.bratedex.titanup.Modules.OrdersResponseModel;
import com.bratedex.titanup.Modules.TerminalModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;

import java.util.ArrayList;
import java.util.Calendar;

public class SaleOrdersFragment extends Fragment {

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
     * Accumulated response. Null means the next reply is treated as page one.
     */
    private OrdersResponseModel ordersResponseModel;
    private SalesOrdersAdapter ordersAdapter;
    private GridLayoutManager gridLayoutManager;
    private int currentPage = 1;
    private boolean isLoading = false;
    /**
     * Counts requests so that only the callback of the latest one is applied.
     */
    private int requestGeneration = 0;
    /**
     * Set by the host. Null means no default filter has been applied yet.
     */
    public GetSalesOrdersInput getOrdersInput;
    public ArrayList<TerminalModel> terminals = new ArrayList<>();

    /**
     * Asks for the next page when the last item is visible, nothing is loading and the accumulated
     * count equals that end position. Example: 10 orders shown through position 9 give pos 10, so
     * page 2 is requested.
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

                      if (ordersResponseModel.Orders.size() == pos) {
                          footerView.setVisibility(View.VISIBLE);
                          // The page is advanced by one rather than derived from the count, and
                          // onError undoes this step.
                          currentPage += 1;
                          getSaleOrders();
                      }
                  }
              }
          }
      };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> refreshList();

    /**
     * Public so the host can hand it to the new order screen.
     */
    public IRefreshListener iRefreshListener = () -> refreshList();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_experimental_load_orders_list, container, false);
        ButterKnife.bind(this, contentView);

        context = getContext();
        setup();

        return contentView;
    }

    private void setup() {
        ordersAdapter = new SalesOrdersAdapter(context);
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
     * Restarts from page one with the filter year set to the current year. It does nothing before
     * any input exists.
     */
    public void refreshList() {
        if (getOrdersInput != null) {
            ordersResponseModel = null;
            currentPage = 1;
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            getOrdersInput.year = year;
            getSaleOrders();
        }
    }

    /**
     * The input is kept even when the view is not bound, and setup calls this method again once it
     * is.
     */
    public void loadOrdersList(GetSalesOrdersInput getOrdersInput) {
        if (getOrdersInput != null) {
            this.getOrdersInput = getOrdersInput;
            if (swipeRefresh != null) {
                ordersResponseModel = null;
                currentPage = 1;
                swipeRefresh.setRefreshing(true);
                getSaleOrders();
            }
        }
    }

    private void getSaleOrders() {
        isLoading = true;
        // A refresh or filter change during a pending page fetch bumps the generation, so the
        // older reply is ignored rather than appended to the new list.
        final int generation = ++requestGeneration;
        OrdersService.getSaleOrders(currentPage, 10, getOrdersInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                if (generation != requestGeneration) return;
                isLoading = false;
                footerView.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                handleOrdersResponse((OrdersResponseModel) object);
            }

            @Override
            public void onError(CustomError error) {
                if (generation != requestGeneration) return;
                isLoading = false;
                footerView.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                // Only later pages roll back. A failed page-2 fetch moves currentPage from 2 to 1,
                // while a failed page-one fetch leaves it at 1.
                if (ordersResponseModel != null) currentPage -= 1;
                ErrorHandling.handlingError(context, error, false, () -> {
                    // A retry asks for the same page again, since currentPage is rolled back on
                    // error and advanced again here.
                    if (ordersResponseModel != null) currentPage += 1;
                    swipeRefresh.setRefreshing(true);
                    getSaleOrders();
                });
            }
        });
    }

    /**
     * The first page replaces the list and later pages append to it. The adapter receives the full
     * accumulated list, and the empty text shows when that list holds no orders.
     */
    private void handleOrdersResponse(OrdersResponseModel response) {
        if (ordersResponseModel == null) {
            ordersResponseModel = response;
        } else {
            ordersResponseModel.Orders.addAll(response.Orders);
        }

        tvNoItems.setVisibility(ordersResponseModel.Orders.isEmpty() ? View.VISIBLE : View.GONE);
        ordersAdapter.addOrders(ordersResponseModel.Orders);
        ordersAdapter.setListener(() -> refreshList());
    }

    public void showSaleOrdersFilter() {
        SalesOrdersFilterDialog filterDialog = new SalesOrdersFilterDialog(context, getOrdersInput, terminals);
        filterDialog.setListener(object -> {
            loadOrdersList((GetSalesOrdersInput) object);
        });
        filterDialog.show();
    }

}
