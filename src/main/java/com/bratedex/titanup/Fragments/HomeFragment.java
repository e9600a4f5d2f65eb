/*
 * Shows the home screen: a grid of up to five pending orders, and for clients their available
 * funds and an orders chart. The chain runs setupViewOfFragment, setup, load, then getOrders,
 * whose success either ends loading at once or, for Client users only, continues through getLimit
 * and then getStatistics. The last call in the chain closes the shared progressBarDialog and stops
 * the ordersRefresh spinner, and any error closes them early. Click handlers open order, limit and
 * client dialogs or fragments from the loaded state. The binding class assigns the view fields
 * below and forwards clicks to the handler methods.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.clans.fab.FloatingActionButton;
import com.bratedex.titanup.Activities.Dialogs.ClientBalanceDialog;
import com.bratedex.titanup.Activities.Dialogs.ClientCreditDialog;
import com.bratedex.titanup.Activities.Dialogs.LimitInfoDialog;
import com.bratedex.titanup.Activities.Dialogs.ValidationMessagesDialog;
import com.bratedex.titanup.Adapters.PendingOrdersAdapter.PendingOrdersAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.Input.GetOrdersInput;
import com.bratedex.titanup.Modules.LimitResponse;
import com.bratedex.titanup.Modules.OrdersResponseModel;
import com.bratedex.titanup.Modules.StatisticsModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.AdaptiveTextView;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.NsBarChart.NsBarChart;
import com.bratedex.titanup.Utilities.Util;

public class HomeFragment extends BaseFragment {

    // Views
    @Nullable
    @BindView(R.id.tvCredit)
    AdaptiveTextView tvCredit;
    @BindView(R.id.barChart)
    NsBarChart barChart;
    @Nullable
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;

    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.tvNoOrders)
    TextView tvNoOrders;

    @BindView(R.id.tvNoChartData)
    TextView tvNoChartData;

    @BindView(R.id.llCheckClient)
    LinearLayout llCheckClient;
    @BindView(R.id.llClientCredit)
    LinearLayout llClientCredit;

    @Nullable
    @BindView(R.id.tvPeriodsTotal)
    TextView tvPeriodsTotal;
    @Nullable
    @BindView(R.id.llPeriods)
    LinearLayout llPeriods;
    @Nullable
    @BindView(R.id.rlCredit)
    RelativeLayout rlCredit;
    @Nullable
    @BindView(R.id.ordersRefresh)
    SwipeRefreshLayout ordersRefresh;
    @Nullable
    @BindView(R.id.llOrders)
    LinearLayout llOrders;

    /**
     * Root view inflated from fragment_home; it is added to baseContainer rather than returned as
     * the fragment's view.
     */
    public View contentView;

    /**
     * Logged-in user read once at setup; TypeId and CanApproveCredit decide the FAB, the load
     * chain and which client panels appear.
     */
    private UserLoginModel user;

    private PendingOrdersAdapter ordersAdapter;
    private StatisticsModel statisticsModel;
    private GetOrdersInput input;
    /**
     * Set only by a successful getLimit; the limit and validation dialogs read it.
     */
    private LimitResponse limitResponse;

    // Others
    private Context context;

    private GridLayoutManager gridLayoutManager;

    /**
     * Shared by the swipe gesture and the adapter's refresh callback, so both reload through
     * getOrders only, without the progress dialog that load shows.
     */
    private SwipeRefreshLayout.OnRefreshListener onOrdersRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getOrders();
        }
    };

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        // Inflated with a null parent, so layout params are set by hand to fill the container.
        contentView = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);

        // Binding must follow inflation and precede setup, which uses the bound views.
        ButterKnife.bind(this, contentView);

        context = getContext();

        // Must be set before setup, whose visibility checks read it.
        user = AuthenticationUtil.getUser();

        setup();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // Setup basic UI
        ivBack.setVisibility(View.GONE);
        tvScreenTitle.setVisibility(View.GONE);
        ivLogo.setVisibility(View.VISIBLE);
        ivLogoCementara.setVisibility(View.VISIBLE);
    }

    public void setup() {
        // Column count comes from a resource, so it can differ by screen configuration.
        gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_grid_columns));
        rvOrders.setLayoutManager(gridLayoutManager);

        // Every user type except Transporter and Driver gets the add-order button; those two have
        // it hidden.
        if (user.TypeId != UserTypeEnum.Transporter.value && user.TypeId != UserTypeEnum.Driver.value) {
            fabAdd.setVisibility(View.VISIBLE);
            fabAdd.setColorNormalResId(R.color.purple_color);
            fabAdd.setColorPressedResId(R.color.dark_blue_color);
        } else {
            fabAdd.setVisibility(View.GONE);
        }

        ordersRefresh.setOnRefreshListener(onOrdersRefresh);

        load();
    }

    public void load() {
        // Guard prevents showing the same dialog fragment twice if load runs while it is still
        // attached.
        if (!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");

        getOrders();
    }

    private void getLimit() {
        CommonService.getLimit(new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                limitResponse = (LimitResponse) response;

                // AvailableFunds is rounded to a whole number before formatting, e.g. 1234.56
                // becomes 1235.
                tvCredit.setText(Util.formatBigDouble(Math.round(limitResponse.limit.AvailableFunds.doubleValue())));
                rlCredit.setVisibility(View.VISIBLE);

                getStatistics();
            }

            @Override
            public void onError(CustomError e) {
                // Statistics still load when the limit fails, so the chart can appear without the
                // credit block, which stays in its layout state; a retry calls getLimit, which
                // then loads statistics again.
                getStatistics();
                ErrorHandling.handlingError(context, e, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getLimit();
                    }
                });
            }
        });
    }

    private void getOrders() {
        input = new GetOrdersInput();
        // Requests page 1 with 5 orders and an empty filter, a fresh GetOrdersInput each call.
        OrdersService.getPendingOrders(1, 5, input, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                OrdersResponseModel model = (OrdersResponseModel) response;

                setOrders(model);
                // Only clients continue to getLimit, which leaves the progress dialog open until
                // getStatistics finishes; other users end loading here and never load limit or
                // chart data.
                if (user.TypeId.equals(UserTypeEnum.Client.value)) {
                    getLimit();
                } else {
                    progressBarDialog.dismiss();
                    ordersRefresh.setRefreshing(false);

                    // Non-clients get a 130 dp bottom padding on the orders block; clients keep
                    // the layout's padding.
                    extendOrdersPadding();
                }

                // These panels are only ever made visible here, never hidden again, so a later
                // refresh cannot remove them.
                if (UserTypeEnum.canUserCheckClientLimits(user)) {
                    llCheckClient.setVisibility(View.VISIBLE);
                }

                if (user.CanApproveCredit) {
                    llClientCredit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(CustomError e) {
                progressBarDialog.dismiss();
                ordersRefresh.setRefreshing(false);
                // The retry action reruns only getOrders, not the full load with its dialog.
                ErrorHandling.handlingError(context, e, true, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getOrders();
                    }
                });
            }
        });
    }

    private void getStatistics() {
        OrdersService.getStatistics(new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // Last step of the client chain, so it ends loading on both success and error.
                progressBarDialog.dismiss();
                ordersRefresh.setRefreshing(false);
                statisticsModel = (StatisticsModel) response;

                setupStatistics();
            }

            @Override
            public void onError(CustomError e) {
                progressBarDialog.dismiss();
                ordersRefresh.setRefreshing(false);
                ErrorHandling.handlingError(context, e, null, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getStatistics();
                    }
                });
            }
        });
    }

    private void setOrders(OrdersResponseModel model) {

        // Total of zero or a null model shows the empty label; e.g. Total 3 shows the list.
        if (model != null && model.Total.intValue() != 0) {
            tvNoOrders.setVisibility(View.GONE);
            rvOrders.setVisibility(View.VISIBLE);

            // A new adapter is made on every load, so earlier orders are dropped rather than
            // appended to.
            ordersAdapter = new PendingOrdersAdapter(context);
            rvOrders.setAdapter(ordersAdapter);
            ordersAdapter.addOrders(model.Orders);

            // Adapter-triggered refresh goes through the same listener as a swipe.
            ordersAdapter.setListener(new IRefreshListener() {
                @Override
                public void refresh() {
                    onOrdersRefresh.onRefresh();
                }
            });

        } else {
            rvOrders.setVisibility(View.GONE);
            tvNoOrders.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This needs statisticsModel, which is set just before the call. The no-data label is shown
     * when the chart ends with no data sets, and hidden otherwise.
     */
    private void setupStatistics() {
        barChart.setupChart(statisticsModel);

        llPeriods.setVisibility(View.VISIBLE);

        // Total text comes from the model itself, independent of how the chart was built.
        tvPeriodsTotal.setText(statisticsModel.getPeriodsTotal());

        if (barChart.getData().getDataSetCount() == 0) {
            tvNoChartData.setVisibility(View.VISIBLE);
        } else {
            tvNoChartData.setVisibility(View.GONE);
        }
    }

    @Optional
    @OnClick(R.id.ivAddCredit)
    public void addCreditListener() {
        // Opens a new sales order with the same arguments as addOrderListener; added on top with
        // back-stack entry so Back returns here.
        NewSalesOrderFragment fragment = NewSalesOrderFragment.newInstance(true, null);
        FragmentTransaction fragmentTransaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.frame_container, fragment, "")
                .commit();
    }

    @Optional
    @OnClick(R.id.llFunds)
    public void fundsListener() {
        startLimitDialog();
    }

    @Optional
    @OnClick(R.id.ivInfo)
    public void infoListener() {
        // Needs limitResponse from a successful getLimit.
        new ValidationMessagesDialog(context, limitResponse.limit.ValidationMessages).show();
    }

    @Optional
    @OnClick(R.id.ivMessages)
    public void messagesListener() {
        // Same dialog as fundsListener.
        startLimitDialog();
    }

    @Optional
    @OnClick(R.id.btnViewAll)
    public void viewAllListener() {
        PendingOrdersFragment fragment = new PendingOrdersFragment();
        baseActivity.addFragment(fragment, R.id.frame_container, "", true, true);
    }

    @Optional
    @OnClick(R.id.fabAdd)
    public void addOrderListener() {
        NewSalesOrderFragment fragment = NewSalesOrderFragment.newInstance(true, null);
        FragmentTransaction fragmentTransaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.frame_container, fragment, "")
                .commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Keeps left, top and right padding; 130 dp is converted to pixels for the current density.
     */
    private void extendOrdersPadding() {
        llOrders.setPadding(llOrders.getPaddingLeft(), llOrders.getPaddingTop(), llOrders.getPaddingRight(), (int) Util.convertDpToPixel(130));
    }

    private void startLimitDialog() {
        // Passes the stored limitResponse as loaded by getLimit.
        new LimitInfoDialog(context, limitResponse).show();
    }

    @Optional
    @OnClick(R.id.llCheckClient)
    public void onCheckClient() {
        // Dialog loads its own data from the context only; no fragment state is passed.
        new ClientBalanceDialog(context).show();
    }

    @Optional
    @OnClick(R.id.llClientCredit)
    public void onClientCredit() {
        new ClientCreditDialog(context).show();
    }

}
