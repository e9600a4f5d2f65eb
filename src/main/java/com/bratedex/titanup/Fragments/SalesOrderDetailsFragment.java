/*
 * Shows the details of one sales order. The order passed in the arguments only supplies its Id;
 * the full order is fetched from OrdersService, and the success callback fills the header fields,
 * the product list and the load-order list. Control runs setupViewOfFragment, then setup, then
 * load, then getSaleOrderDetails, and every later refresh re-enters through load or
 * getSaleOrderDetails. Refreshes can come from a posted RefreshNotifier, the actions dialog, a
 * load-order row, or the edit screen opened from the route error message. The fields orderId and
 * orderModel are shared by all these paths and are replaced as responses and dialog results
 * arrive.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Activities.Dialogs.ActionsDialog;
import com.bratedex.titanup.Adapters.OrderDetailsAdapter.OrderDetailsAdapter;
import com.bratedex.titanup.Adapters.OrdersAdapter.OrdersAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Listeners.Notifiers.RefreshNotifier;
import com.bratedex.titanup.Modules.OrderDetailsModel;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.SaleOrderStatusEnum;
import com.bratedex.titanup.Utilities.Enums.TransportTypeEnum;
import com.bratedex.titanup.Utilities.Util;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesOrderDetailsFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the order and setupViewOfFragment reads it back.
     */
    private static String keyOrderModel = "orderModel";
    @BindView(R.id.expandableOrderInfo)
    ExpandableLayout expandableOrderInfo;
    @BindView(R.id.llDeliveryDate)
    LinearLayout llDeliveryDate;
    @BindView(R.id.ivOrderInfoArrow)
    ImageView ivOrderInfoArrow;
    @BindView(R.id.ivProductsArrow)
    ImageView ivProductsArrow;
    @BindView(R.id.ivLoadOrdersArrow)
    ImageView ivLoadOrdersArrow;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvStatusText)
    TextView tvStatusText;
    @BindView(R.id.etBuyer)
    TextView etBuyer;
    @BindView(R.id.etDeliveryDate)
    TextView etDeliveryDate;
    @BindView(R.id.etTransportType)
    TextView etTransportType;
    @BindView(R.id.etTransportRoute)
    TextView etTransportRoute;
    @BindView(R.id.etPlaceOfDelivery)
    TextView etPlaceOfDelivery;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.etTotal)
    TextView etTotal;
    @BindView(R.id.tvCurrency)
    TextView tvCurrency;
    @BindView(R.id.expandableProducts)
    ExpandableLayout expandableProducts;
    @BindView(R.id.rvDetails)
    RecyclerView rvDetails;
    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    @BindView(R.id.expandableOrders)
    ExpandableLayout expandableOrders;
    /**
     * Root of the inflated layout; the view fields below are bound from it.
     */
    public View contentView;
    @BindView(R.id.tvNoArticles)
    TextView tvNoArticles;
    @BindView(R.id.tvNoOrders)
    TextView tvNoOrders;
    @BindView(R.id.llTransportRoute)
    LinearLayout llTransportRoute;
    @BindView(R.id.llTotal)
    LinearLayout llTotal;
    @BindView(R.id.llErrorMessage)
    LinearLayout llErrorMessage;
    @BindView(R.id.etDisposition)
    TextView etDisposition;
    @BindView(R.id.etTerminal)
    TextView etTerminal;
    /**
     * Captured in setupViewOfFragment and used by the async callbacks; errorListener casts it to
     * AppCompatActivity, so the host activity must be one.
     */
    private Context context;
    /**
     * Optional parent to notify before each reload triggered through refreshDetails; it may stay
     * null.
     */
    private IRefreshListener listener;
    private GridLayoutManager gridLayoutManager;
    private OrderDetailsAdapter orderDetailsAdapter;
    private GridLayoutManager ordersGridLayoutManager;
    private OrdersAdapter ordersAdapter;
    private UserLoginModel user;
    /**
     * Id sent to the service on every fetch. It starts from the argument's Id, and the actions
     * dialog can replace it so that later loads show a different order.
     */
    private Integer orderId;
    /**
     * Holds the argument model until the first successful response replaces it; the actions dialog
     * and the edit screen receive whichever value is current.
     */
    private OrderModel orderModel;

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * OrderModel must be Serializable for putSerializable. Only its Id drives the first fetch.
     */
    public static SalesOrderDetailsFragment newInstance(OrderModel orderDetails) {
        Bundle args = new Bundle();
        args.putSerializable(keyOrderModel, orderDetails);
        SalesOrderDetailsFragment fragment = new SalesOrderDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: the layout must be added and bound before any view field is touched, and the
     * arguments must be read before setup starts the fetch. The layout is inflated with no parent,
     * so its match-parent size is set by hand before adding it to baseContainer.
     */
    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_sales_order_details, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);
        context = getContext();
        orderModel = (OrderModel) getArguments().getSerializable(keyOrderModel);
        orderId = orderModel.Id;
        user = AuthenticationUtil.getUser();
        setup();
    }

    /**
     * Both lists take their column count from the same integer resource. Layout managers are set
     * here once, while adapters are recreated on each load.
     */
    public void setup() {
        gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_grid_columns));
        ordersGridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_grid_columns));
        rvDetails.setLayoutManager(gridLayoutManager);
        rvOrders.setLayoutManager(ordersGridLayoutManager);
        load();
    }

    /**
     * Single entry point for reloads; refreshDetails and setup both go through it.
     */
    public void load() {
        getSaleOrderDetails();
    }

    /**
     * The progress dialog is shown only if it is not already added, so overlapping fetches (for
     * example, an event arriving during a dialog refresh) do not show it twice.
     */
    private void getSaleOrderDetails() {
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
        OrdersService.getSaleOrderDetails(orderId, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                // The field is replaced before checkAction and setStatusIcon run, because both
                // read orderModel rather than the response.
                orderModel = (OrderModel) object;
                tvOrderId.setText(context.getString(R.string.sales_order) + orderModel.Id);
                checkAction();
                setStatusIcon();
                tvStatusText.setText(orderModel.StatusText);
                if (orderModel.Terminal != null) {
                    etTerminal.setText(orderModel.Terminal.Title);
                }
                if (orderModel.Buyer != null) {
                    etBuyer.setText(orderModel.Buyer.Name);
                }
                etTransportType.setText(orderModel.TransportTypeText);
                // Own transport hides the delivery-date row; any other type shows it with the
                // formatted date.
                if (orderModel.TransportTypeId == Integer.valueOf(TransportTypeEnum.Own.value)) {
                    llDeliveryDate.setVisibility(View.GONE);
                } else {
                    llDeliveryDate.setVisibility(View.VISIBLE);
                    etDeliveryDate.setText(Util.formatDateHour(orderModel.DeliveryDate));
                }
                // Route present: show its title. No route on an organized transport: hide the
                // route and show llErrorMessage, whose click opens the edit screen. Otherwise the
                // route view is shown with whatever text it already held.
                if (orderModel.TransportRoute != null) {
                    etTransportRoute.setVisibility(View.VISIBLE);
                    llErrorMessage.setVisibility(View.GONE);
                    etTransportRoute.setText(orderModel.TransportRoute.Title);
                } else if (orderModel.TransportTypeId.equals(Integer.valueOf(TransportTypeEnum.Organized.value))) {
                    etTransportRoute.setVisibility(View.GONE);
                    llErrorMessage.setVisibility(View.VISIBLE);
                } else {
                    etTransportRoute.setVisibility(View.VISIBLE);
                    llErrorMessage.setVisibility(View.GONE);
                }
                etPlaceOfDelivery.setText(orderModel.Place.Title);
                etAddress.setText(orderModel.Address);
                etDisposition.setText(orderModel.Disposition);
                // A zero total is shown as the literal "0" instead of going through
                // formatBigDouble.
                if (orderModel.Total.doubleValue() != 0.0) {
                    etTotal.setText(Util.formatBigDouble(orderModel.Total.doubleValue()));
                } else {
                    etTotal.setText("0");
                }
                tvCurrency.setText(context.getString(R.string.default_currency));
                setDetails(orderModel.Details);
                setLoadOrders(orderModel.LoadOrders);
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                // The retry action re-runs the same fetch with the current orderId.
                ErrorHandling.handlingError(context, error, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        getSaleOrderDetails();
                    }
                });
            }
        });
    }

    /**
     * A null list shows the "no articles" text, while an empty list still shows the recycler. A
     * new adapter is created on every load, so earlier rows are dropped instead of appended to.
     */
    private void setDetails(ArrayList<OrderDetailsModel> orderDetails) {
        if (orderDetails != null) {
            rvDetails.setVisibility(View.VISIBLE);
            tvNoArticles.setVisibility(View.GONE);
            orderDetailsAdapter = new OrderDetailsAdapter(context, true);
            rvDetails.setAdapter(orderDetailsAdapter);
            orderDetailsAdapter.addDetails(orderDetails);
        } else {
            rvDetails.setVisibility(View.GONE);
            tvNoArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A size of 0 shows the "no orders" text. Tapping refresh on any row goes through
     * refreshDetails, so the parent is notified as well.
     */
    private void setLoadOrders(ArrayList<OrderModel> loadOrders) {
        if (loadOrders.size() != 0) {
            rvOrders.setVisibility(View.VISIBLE);
            tvNoOrders.setVisibility(View.GONE);
            ordersAdapter = new OrdersAdapter(context);
            rvOrders.setAdapter(ordersAdapter);
            // The RecyclerView keeps its decorations across reloads; without this check, each load
            // would stack another divider.
            if (rvOrders.getItemDecorationCount() == 0) {
                rvOrders.addItemDecoration(new DividerItemDecoration(rvOrders.getContext(), DividerItemDecoration.VERTICAL));
            }
            ordersAdapter.addOrders(loadOrders);
            ordersAdapter.setListener(new IRefreshListener() {
                @Override
                public void refresh() {
                    refreshDetails();
                }
            });
        } else {
            rvOrders.setVisibility(View.GONE);
            tvNoOrders.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the state before toggling. The arrow ends at 270 degrees when the section is expanded
     * and at 90 degrees when it is collapsed. The other two section toggles follow the same
     * pattern.
     */
    @Optional
    @OnClick(R.id.llOrderInfo)
    public void llOrderInfoListener() {
        if (expandableOrderInfo.isExpanded()) {
            ivOrderInfoArrow.animate().rotation(90f).start();
            expandableOrderInfo.collapse();
        } else {
            ivOrderInfoArrow.animate().rotation(270f).start();
            expandableOrderInfo.expand();
        }
    }

    /**
     * Same toggle pattern for the products section.
     */
    @Optional
    @OnClick(R.id.llProducts)
    public void llProductsListener() {
        if (expandableProducts.isExpanded()) {
            ivProductsArrow.animate().rotation(90f).start();
            expandableProducts.collapse();
        } else {
            ivProductsArrow.animate().rotation(270f).start();
            expandableProducts.expand();
        }
    }

    /**
     * Same toggle pattern for the load-orders section.
     */
    @Optional
    @OnClick(R.id.llLoadOrders)
    public void llOrdersListener() {
        if (expandableOrders.isExpanded()) {
            ivLoadOrdersArrow.animate().rotation(90f).start();
            expandableOrders.collapse();
        } else {
            ivLoadOrdersArrow.animate().rotation(270f).start();
            expandableOrders.expand();
        }
    }

    /**
     * Opens NewSalesOrderFragment over this screen in frame_container, on the back stack, with the
     * current model. Its refresh re-fetches this order directly, so, unlike refreshDetails, the
     * parent listener is not notified.
     */
    @Optional
    @OnClick(R.id.llErrorMessage)
    public void errorListener() {
        NewSalesOrderFragment newSalesOrderFragment = NewSalesOrderFragment.newInstance(false, orderModel);
        newSalesOrderFragment.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
                getSaleOrderDetails();
            }
        });
        FragmentTransaction transaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        transaction.addToBackStack(null);
        transaction.add(R.id.frame_container, newSalesOrderFragment, "").commit();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.GONE);
        // context is set in setupViewOfFragment, so this relies on that having run first.
        tvScreenTitle.setText(context.getString(R.string.sales_order_details));
    }

    @Override
    public void backClick() {
        super.backClick();
        baseActivity.onBackPressed();
    }

    /**
     * The dialog works on the current orderModel. Its plain refresh reloads the same order, while
     * its object result must be an Integer and becomes the new orderId before reloading.
     */
    @Override
    public void actionsClick() {
        super.actionsClick();
        ActionsDialog actionsDialog = new ActionsDialog(context, orderModel, null, true);
        actionsDialog.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
                refreshDetails();
            }
        });
        actionsDialog.setObjectListener(new IFilterListener() {
            @Override
            public void getNewValue(Object object) {
                orderId = (Integer) object;
                refreshDetails();
            }
        });
        actionsDialog.show();
    }

    /**
     * Any RefreshNotifier posted while the fragment is registered (between onStart and onStop)
     * triggers a fresh fetch on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshNotifier refresh) {
        getSaleOrderDetails();
    }

    @Override
    public void onStart() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The toolbar actions button appears only when the loaded order reports an action.
     */
    private void checkAction() {
        ivActions.setVisibility(orderModel.hasAction() ? View.VISIBLE : View.GONE);
    }

    /**
     * The parent is notified first, then this screen reloads with the current orderId.
     */
    private void refreshDetails() {
        if (listener != null) {
            listener.refresh();
        }
        load();
    }

    private void setStatusIcon() {
        // Status ids are mapped to a type. Types 2, 3 and 4 tint the icon with enter_color,
        // approved_color and exit_color; every other value gets cancel_color.
        Integer typeById = SaleOrderStatusEnum.getTypeById(orderModel.StatusId);
        if (typeById == 2) {
            ImageViewCompat.setImageTintList(ivStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.enter_color)));
        } else if (typeById == 3) {
            ImageViewCompat.setImageTintList(ivStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.approved_color)));
        } else if (typeById == 4) {
            ImageViewCompat.setImageTintList(ivStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.exit_color)));
        } else {
            ImageViewCompat.setImageTintList(ivStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cancel_color)));
        }
    }
}
