/*
 * Drives a screen for creating a sales order, or editing one passed in as an argument. After the
 * layout is inflated and bound, an order argument puts the screen in edit mode and fills fields
 * and the shared request object from that order. Without an order, terminals are fetched, the
 * first is preselected, and the transport-type tabs built for it finish by calling setupNewOrder.
 * Every dialog, picker and tab writes into one CreateSalesOrderInput, and most changes call
 * setSum, which posts that input for an estimated total. Chosen articles are tracked in two
 * parallel lists, one shown in the list view and one sent as order details.
 */
package com.bratedex.titanup.Fragments;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.dueeeke.tablayout.listener.OnTabSelectListener;
import com.bratedex.titanup.Activities.Dialogs.ArticlesDialog;
import com.bratedex.titanup.Activities.Dialogs.BuyersDialog;
import com.bratedex.titanup.Activities.Dialogs.DriversDialog;
import com.bratedex.titanup.Activities.Dialogs.PlacesDialog;
import com.bratedex.titanup.Activities.Dialogs.RoutesDialog;
import com.bratedex.titanup.Activities.Dialogs.VehiclesDialog;
import com.bratedex.titanup.Adapters.ArticlesSalesAdaper.ArticlesSalesAdapter;
import com.bratedex.titanup.Adapters.TerminalAdapter.TerminalAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.ArticleModel;
import com.bratedex.titanup.Modules.DetailModel;
import com.bratedex.titanup.Modules.DriverModel;
import com.bratedex.titanup.Modules.EstimatedTotalModel;
import com.bratedex.titanup.Modules.Input.CreateSalesOrderInput;
import com.bratedex.titanup.Modules.LimitResponse;
import com.bratedex.titanup.Modules.OrderDetailsModel;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.Modules.PlaceModel;
import com.bratedex.titanup.Modules.RouteModel;
import com.bratedex.titanup.Modules.TerminalModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.Modules.VehicleModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.ContainerLinearLayout;
import com.bratedex.titanup.Utilities.Enums.PartnerTypeEnum;
import com.bratedex.titanup.Utilities.Enums.TransportTypeEnum;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

/**
 * Holds all form state in fields shared by the listeners, so each selection updates both a label
 * and the matching field of input.
 */
public class NewSalesOrderFragment extends BaseFragment {

    /**
     * Bundle keys used by newInstance to store the arguments and by setupViewOfFragment to read
     * them back.
     */
    private static String keyIsFromHome = "isFromHome";
    private static String keyOrderModel = "order";

    /**
     * Root of the inflated order form, added to baseContainer and used as the ButterKnife binding
     * target.
     */
    public View contentView;
    @BindView(R.id.tvBuyer)
    ValidateTextView tvBuyer;
    @BindView(R.id.tvDriver)
    ValidateTextView tvDriver;
    @BindView(R.id.tvVehicle)
    ValidateTextView tvVehicle;
    @BindView(R.id.tvRoute)
    ValidateTextView tvRoute;
    @BindView(R.id.tvDeliveryDate)
    ValidateTextView tvDeliveryDate;
    @BindView(R.id.tvDeliveryTime)
    ValidateTextView tvDeliveryTime;
    @BindView(R.id.tvPlace)
    ValidateTextView tvPlace;
    @BindView(R.id.tvTransportType)
    ValidateTextView tvTransportType;
    @BindView(R.id.etAddress)
    ValidateEditText etAddress;
    @BindView(R.id.etTrailer)
    ValidateEditText etTrailer;
    @BindView(R.id.etTrailerTruck)
    ValidateEditText etTrailerTruck;
    @BindView(R.id.tvCurrency)
    TextView tvCurrency;
    @BindView(R.id.tvSum)
    TextView tvSum;
    @BindView(R.id.tvTransportCurrency)
    TextView tvTransportCurrency;
    @BindView(R.id.tvTransportSum)
    TextView tvTransportSum;
    @BindView(R.id.tvFunds)
    TextView tvFunds;
    @BindView(R.id.tvFundsCurrency)
    TextView tvFundsCurrency;
    @BindView(R.id.rvArticles)
    RecyclerView rvArticles;
    @BindView(R.id.ivBuyer)
    ImageView ivBuyer;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    @BindView(R.id.btnCreate)
    TextView btnCreate;
    @BindView(R.id.llOwn)
    LinearLayout llOwn;
    @BindView(R.id.llOrganized)
    LinearLayout llOrganized;
    @BindView(R.id.llOrigin)
    LinearLayout llOrigin;
    @BindView(R.id.llCreditInfo)
    LinearLayout llCreditInfo;
    @BindView(R.id.llBuyer)
    ContainerLinearLayout llBuyer;

    @BindView(R.id.tvOrigin)
    TextView tvOrigin;

    @BindView(R.id.articlesValidationLayout)
    ValidateView articlesValidationLayout;

    @BindView(R.id.ivAddArticle)
    ImageView ivAddArticle;

    @BindView(R.id.flDisposition)
    FrameLayout flDisposition;

    @BindView(R.id.llTransportRoute) LinearLayout llTransportRoute;

    @BindView(R.id.etDisposition)
    ValidateEditText etDisposition;

    @BindView(R.id.llTabs)
    LinearLayout llTabs;

    @BindView(R.id.flTerminal)
    FrameLayout flTerminal;

    @BindView(R.id.tvTerminal)
    ValidateTextView tvTerminal;

    @BindView(R.id.llTerminals)
    LinearLayout llTerminals;

    @BindView(R.id.rvTerminals)
    RecyclerView rvTerminals;

    @BindView(R.id.flTransportType)
    FrameLayout flTransportType;

    @BindView(R.id.tlTabs)
    SegmentTabLayout tlOrderDetails;

    @BindView(R.id.tlTabsSingle)
    SegmentTabLayout tlTabsSingle;

    /**
     * Created anew on each delivery-time click.
     */
    private TimePickerDialog picker;
    /**
     * Titles for whichever tab bar is in use; holds two entries when both transport types are
     * supported and one otherwise.
     */
    private String[] tlTitles;

    /**
     * Request object shared by create, edit and the estimate call; it is created in
     * setupViewOfFragment and filled step by step by the listeners.
     */
    private CreateSalesOrderInput input;
    /**
     * Copy of the logged-in user's TypeId, compared with UserTypeEnum.Client.value to decide
     * whether the buyer is fixed to the user's own partner.
     */
    private Integer typeId;
    private UserLoginModel user;
    private Context context;
    /**
     * Non-null only when an order was passed in, which is what switches setup into edit mode.
     */
    private OrderModel orderModel;

    private VehiclesDialog vehiclesDialog;
    private DriversDialog driversDialog;
    private PlacesDialog placesDialog;
    private ArticlesDialog articlesDialog;
    private BuyersDialog buyersDialog;
    private RoutesDialog routesDialog;

    /**
     * Form views handed to ErrorHandling.handlingError when a limit check, estimate, create or
     * edit call fails.
     */
    private ArrayList<ValidateView> validateTextViews = new ArrayList<>();
    private GridLayoutManager manager;
    private GridLayoutManager terminalsManager;
    /**
     * One DetailModel (article id, quantity, article) per chosen article; this list is what gets
     * assigned to input.details.
     */
    private ArrayList<DetailModel> details;
    /**
     * Articles shown in the list view; kept in step with details by addArticle, removeArticle and
     * updateArticleQuantity, matched by article Id.
     */
    private ArrayList<ArticleModel> articles;
    /**
     * Replaced by a new instance each time the date row is clicked while no picker is shown.
     */
    private DatePickerFragment datePicker = new DatePickerFragment();
    private LinearLayoutManager horizontalLayout;
    private ArticlesSalesAdapter articlesAdapter;
    private TerminalAdapter terminalAdapter;
    /**
     * True after setupEditOrder; createListener uses it to choose between edit and create, and it
     * is passed to every ArticlesSalesAdapter.
     */
    private Boolean isEdit = false;
    /**
     * Taken from the chosen buyer; drives the origin label and is passed to the article choosers.
     */
    private Boolean isDomestic = false;
    private Boolean isFromHome;
    /**
     * Optional callback notified after a successful create or edit; null is skipped.
     */
    private IRefreshListener listener;
    /**
     * Starts as an empty model and is replaced by the first fetched terminal, then by whichever
     * terminal the user taps.
     */
    private TerminalModel selectedTerminal = new TerminalModel();
    private ArrayList<TerminalModel> terminals = new ArrayList<>();

    /**
     * Builds the fragment with its arguments; the order is left out of the bundle when null, so
     * getSerializable returns null later and the screen opens in create mode.
     */
    public static NewSalesOrderFragment newInstance(Boolean isFromHome, OrderModel orderModel) {
        Bundle args = new Bundle();
        args.putBoolean(keyIsFromHome, isFromHome);
        if(orderModel != null) {
            args.putSerializable(keyOrderModel, orderModel);
        }
        NewSalesOrderFragment fragment = new NewSalesOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        // Inflated without a parent, so layout params are set by hand to fill the container.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_sales_new, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        baseContainer.addView(contentView);

        ButterKnife.bind(this, contentView);

        context = getContext();

        // Hides the bottom navigation while the form is open; onDetach shows it again.
        baseActivity.setNavigationVisibility(View.GONE);

        isFromHome = getArguments().getBoolean(keyIsFromHome);

        orderModel = (OrderModel) getArguments().getSerializable(keyOrderModel);

        user = AuthenticationUtil.getUser();

        typeId = user.TypeId;

        input = new CreateSalesOrderInput();

        setup();
    }

    /**
     * Prepares both lists and the validation set, then branches: edit mode fills from orderModel
     * and asks for a total right away; create mode waits for the terminal fetch, which builds the
     * tabs and calls setupNewOrder.
     */
    public void setup() {
        manager = new GridLayoutManager(getContext(), 1);
        rvArticles.setLayoutManager(manager);

        details = new ArrayList<>();
        articles = new ArrayList<>();

        validateTextViews.add(tvBuyer);
        validateTextViews.add(tvDriver);
        validateTextViews.add(tvVehicle);
        validateTextViews.add(tvRoute);
        validateTextViews.add(tvDeliveryDate);
        validateTextViews.add(tvDeliveryTime);
        validateTextViews.add(tvPlace);
        validateTextViews.add(etAddress);
        validateTextViews.add(articlesValidationLayout);
        validateTextViews.add(etTrailer);
        validateTextViews.add(etTrailerTruck);

        terminalAdapter = new TerminalAdapter(context);
        terminalsManager = new GridLayoutManager(getContext(), 1);
        rvTerminals.setLayoutManager(terminalsManager);
        // The horizontal manager set afterwards is the one in effect for the terminal row.
        horizontalLayout = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rvTerminals.setLayoutManager(horizontalLayout);
        rvTerminals.setAdapter(terminalAdapter);

        if (orderModel != null) {
            setupEditOrder();
            setSum();
        } else {
            getTerminals();
        }
    }

    /**
     * Fills the form from orderModel and locks the parts that cannot change: the buyer row loses
     * its click listener, and the terminal and transport type are shown as plain text instead of
     * selectors.
     */
    private void setupEditOrder() {
        isEdit = true;
        tvScreenTitle.setText(context.getString(R.string.edit_sales_order));

        tvBuyer.setText(orderModel.Buyer.Name);
        // checkLimit below reads input.buyerId, so the buyer id has to be set before that call.
        input.buyerId = orderModel.Buyer.Id;
        llBuyer.setOnClickListener(null);
        ivBuyer.setVisibility(View.GONE);
        isDomestic = orderModel.Buyer.Domestic;

        // The disposition field is shown only for trader buyers and is prefilled when the order
        // has a value.
        if (orderModel.Buyer.IsTrader) {
            flDisposition.setVisibility(View.VISIBLE);
            if (orderModel.Disposition != null) {
                etDisposition.setText(orderModel.Disposition);
            }
        } else {
            flDisposition.setVisibility(View.GONE);
        }

        checkLimit(null);

        flTerminal.setVisibility(View.VISIBLE);
        llTerminals.setVisibility(View.GONE);
        input.terminalId = orderModel.TerminalId;
        tvTerminal.setText(orderModel.Terminal.Title);

        flTransportType.setVisibility(View.VISIBLE);
        llTabs.setVisibility(View.GONE);
        input.transportTypeId = String.valueOf(orderModel.TransportTypeId);
        tvTransportType.setText(orderModel.TransportTypeText);

        if (orderModel.TransportTypeId == Integer.valueOf(TransportTypeEnum.Own.value)) {
            llOwn.setVisibility(View.VISIBLE);
            llOrganized.setVisibility(View.GONE);
            // Only the first load order supplies driver and vehicle; with a null or empty
            // LoadOrders both stay blank.
            if (orderModel.LoadOrders != null && orderModel.LoadOrders.size() > 0) {
                tvDriver.setText(orderModel.LoadOrders.get(0).Driver.Name);
                input.driverId = orderModel.LoadOrders.get(0).Driver.Id;
                tvVehicle.setText(orderModel.LoadOrders.get(0).Vehicle.Code);
                input.vehicleId = orderModel.LoadOrders.get(0).Vehicle.Id;
            }
        } else {
            llOwn.setVisibility(View.GONE);
            llOrganized.setVisibility(View.VISIBLE);
            if(orderModel.TransportRoute != null) {
                tvRoute.setText(orderModel.TransportRoute.Title);
                input.transportRouteId = orderModel.TransportRouteId;
            }
            // The delivery timestamp is split into a date label and separate hour and minute
            // fields; Integer.valueOf turns a string such as "09" into 9 for input.deliveryHour.
            tvDeliveryDate.setText(Util.getDate(orderModel.DeliveryDate));
            input.deliveryDate = orderModel.DeliveryDate;
            String deliveryHour = Util.getHour(orderModel.DeliveryDate);
            String deliveryMinutes = Util.getMinutes(orderModel.DeliveryDate);
            tvDeliveryTime.setText(deliveryHour + ":" + deliveryMinutes);
            input.deliveryHour = Integer.valueOf(deliveryHour);
            input.deliveryMinutes = Integer.valueOf(deliveryMinutes);
            // Client users never see the route chooser.
            if (user.TypeId.equals(UserTypeEnum.Client.value)) {
                llTransportRoute.setVisibility(View.GONE);
            } else {
                llTransportRoute.setVisibility(View.VISIBLE);
            }
        }

        // Each existing order line becomes a new DetailModel plus its article, with the quantity
        // copied onto the article for display. canBeDeleted is set to false here, unlike articles
        // added through addArticle.
        for (OrderDetailsModel otherDetail : orderModel.Details) {
            DetailModel detail = new DetailModel(otherDetail.ArticleId, otherDetail.Quantity, otherDetail.Article);

            detail.article.Quantity = otherDetail.Quantity;
            detail.article.canBeDeleted = false;
            details.add(detail);
            articles.add(detail.article);
        }

        setOrigin();
        setArticles(articles);
        tvPlace.setText(orderModel.Place.Title);
        // placeId is kept as a String; placeListener parses it back to an Integer to preselect the
        // place.
        input.placeId = String.valueOf(orderModel.PlaceId);
        etAddress.setText(orderModel.Address);
    }

    /**
     * Resets the screen to create mode. It runs at the end of each single- or two-tab setup, so it
     * runs again after every terminal change. For client users the buyer, address and trader flag
     * come from the user's own partner, and the buyer row is locked.
     */
    private void setupNewOrder() {
        isEdit = false;
        tvScreenTitle.setText(context.getString(R.string.new_sales_order));

        flTerminal.setVisibility(View.GONE);
        llTerminals.setVisibility(View.VISIBLE);

        flTransportType.setVisibility(View.GONE);
        llTabs.setVisibility(View.VISIBLE);

        if (UserTypeEnum.Client.value == typeId) {
            tvBuyer.setText(user.Partner.Name);
            input.buyerId = user.Partner.Id;
            llBuyer.setOnClickListener(null);
            ivBuyer.setVisibility(View.GONE);
            etAddress.setText(user.Partner.Address);
            input.address = user.Partner.Address;
            input.isTrader = user.Partner.IsTrader;

            if (user.Partner.IsTrader) {
                flDisposition.setVisibility(View.VISIBLE);
            } else {
                flDisposition.setVisibility(View.GONE);
            }

            isDomestic = user.Partner.Domestic;
            setOrigin();
            // input.buyerId is set above, which is the id checkLimit queries.
            checkLimit(user.Partner);
            llTransportRoute.setVisibility(View.GONE);
        } else {
            llTransportRoute.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the terminals asynchronously. On success the first terminal is selected, its id goes
     * into input, and the tab bar is built for it.
     */
    public void getTerminals() {
        CommonService.getTerminals(new IResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                terminals = (ArrayList<TerminalModel>) result;
                // The first terminal is preselected; with none there is nothing to pick.
                if (terminals.isEmpty()) return;
                selectedTerminal = terminals.get(0);
                input.terminalId = selectedTerminal.Id;
                // Feeds the list to the adapter and highlights the preselected terminal.
                terminalAdapter.addTerminals(terminals);
                terminalAdapter.setSelectedId(selectedTerminal.Id);
                // Routes and articles are chosen per terminal (both choosers receive
                // input.terminalId), so a new terminal clears the route and the articles, asks for
                // a new estimate and rebuilds the tabs.
                terminalAdapter.setListener(terminal -> {
                    selectedTerminal = (TerminalModel) terminal;
                    input.terminalId = selectedTerminal.Id;
                    tvRoute.setText("");
                    input.transportRouteId = null;
                    resetArticles();
                    setSum();
                    setTabLayout();
                });
                setTabLayout();
            }

            @Override
            public void onError(CustomError e) {
                ErrorHandling.handlingError(context, e, null, false ,null);
            }
        });
    }

    /**
     * Chooses the tab bar from the transport types the terminal supports. Both types give the
     * two-tab bar, one type gives the single-tab bar for it, and neither hides both bars; in that
     * last case input.transportTypeId keeps its previous value and setupNewOrder is not reached.
     */
    private void setTabLayout() {
        // Supported transport types of the terminal
        Integer own = TransportTypeEnum.Own.value;
        Integer organized = TransportTypeEnum.Organized.value;
        if (selectedTerminal.SupportedTransportType.contains(own) && selectedTerminal.SupportedTransportType.contains(organized)) {
            tlOrderDetails.setVisibility(View.VISIBLE);
            tlTabsSingle.setVisibility(View.GONE);
            setTabLayoutTwo();
        } else if (selectedTerminal.SupportedTransportType.contains(own)) {
            tlOrderDetails.setVisibility(View.GONE);
            tlTabsSingle.setVisibility(View.VISIBLE);
            setTabLayoutSingleOwn();
        } else if (selectedTerminal.SupportedTransportType.contains(organized)) {
            tlOrderDetails.setVisibility(View.GONE);
            tlTabsSingle.setVisibility(View.VISIBLE);
            setTabLayoutSingleOrganized();
        } else {
            tlOrderDetails.setVisibility(View.GONE);
            tlTabsSingle.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the two-tab bar and matches panels and input to the tab currently selected. Own
     * clears input.transportRouteId because only Organized uses a route. The tab listener repeats
     * the same switch on each selection and asks for a new estimate.
     */
    private void setTabLayoutTwo() {
        tlTitles = new String[]{context.getString(R.string.own), context.getString(R.string.organized)};
        tlOrderDetails.setTabData(tlTitles);

        if (tlOrderDetails.getCurrentTab() == 0) {
            llOrganized.setVisibility(View.GONE);
            llOwn.setVisibility(View.VISIBLE);
            input.transportTypeId = String.valueOf(TransportTypeEnum.Own.value);
            input.transportRouteId = null;
        } else {
            llOwn.setVisibility(View.GONE);
            llOrganized.setVisibility(View.VISIBLE);
            input.transportTypeId = String.valueOf(TransportTypeEnum.Organized.value);
        }

        setSum();



        // Registering again on each rebuild replaces the previous listener on the same tab layout.
        tlOrderDetails.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    llOrganized.setVisibility(View.GONE);
                    llOwn.setVisibility(View.VISIBLE);
                    input.transportTypeId = String.valueOf(TransportTypeEnum.Own.value);
                    input.transportRouteId = null;
                    setSum();


                } else {
                    llOwn.setVisibility(View.GONE);
                    llOrganized.setVisibility(View.VISIBLE);
                    input.transportTypeId = String.valueOf(TransportTypeEnum.Organized.value);
                    setSum();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        setupNewOrder();
    }

    /**
     * Used when the terminal supports only own transport: the Own panel and type are forced and
     * any route is cleared.
     */
    private void setTabLayoutSingleOwn() {
        tlTitles = new String[]{context.getString(R.string.own)};
        tlTabsSingle.setTabData(tlTitles);

        llOrganized.setVisibility(View.GONE);
        llOwn.setVisibility(View.VISIBLE);
        input.transportTypeId = String.valueOf(TransportTypeEnum.Own.value);
        input.transportRouteId = null;

        setSum();

        setupNewOrder();
    }

    /**
     * Used when the terminal supports only organized transport. The route already in input is
     * kept.
     */
    private void setTabLayoutSingleOrganized() {
        tlTitles = new String[]{context.getString(R.string.organized)};
        tlTabsSingle.setTabData(tlTitles);

        llOwn.setVisibility(View.GONE);
        llOrganized.setVisibility(View.VISIBLE);
        input.transportTypeId = String.valueOf(TransportTypeEnum.Organized.value);

        setSum();

        setupNewOrder();
    }

    /**
     * Method used for creating a new sales order
     */
    public void createNewSalesOrder() {
        // The isAdded check stops the progress dialog from being shown a second time while it is
        // already on screen.
        if (!progressBarDialog.isAdded()) {
            FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(transaction), "");
        }

        // Text fields are not tracked as they change, so their current values are copied into
        // input just before sending, along with the details list.
        input.address = etAddress.getText().toString();
        input.trailerNumber = etTrailer.getText();
        input.trailerTruckNumber = etTrailerTruck.getText();
        input.disposition = etDisposition.getText().toString();
        input.details = details;
        OrdersService.createSalesOrder(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                progressBarDialog.dismiss();
                // The form is popped first, then the created order's details screen is opened.
                baseActivity.onBackPressed();
                showCreatedSalesOrder((OrderModel) result);
            }

            @Override
            public void onError(CustomError e) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, e, validateTextViews, false, null);
            }
        });
    }

    /**
     * Switches the bottom navigation to orders, pushes the details screen for the returned order,
     * and lets the listener refresh.
     */
    private void showCreatedSalesOrder(OrderModel order) {
        baseActivity.navigation.setSelectedItemId(R.id.navigation_orders);
        SalesOrderDetailsFragment fragment = SalesOrderDetailsFragment.newInstance(order);
        baseActivity.addFragment(fragment, R.id.frame_container, "", true, true);

        if (listener != null) {
            listener.refresh();
        }
    }

    /**
     * Method used for editing an order
     */
    public void editSalesOrder() {
        if (!progressBarDialog.isAdded()) {
            FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(transaction), "");
        }

        // Same field copy as in create, plus the id of the order being edited.
        input.address = etAddress.getText().toString();
        input.details = details;
        input.salesOrderId = orderModel.Id;
        input.trailerNumber = etTrailer.getText();
        input.trailerTruckNumber = etTrailerTruck.getText();
        input.disposition = etDisposition.getText().toString();

        OrdersService.editSalesOrder(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                progressBarDialog.dismiss();
                OrderModel orderModel = (OrderModel) result;
                // On success the listener refreshes before the form is popped; no details screen
                // is opened.
                if (listener != null) {
                    listener.refresh();
                }
                baseActivity.onBackPressed();
            }

            @Override
            public void onError(CustomError e) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, e, validateTextViews, false, null);
            }
        });
    }

    /**
     * Method used for showing the list of buyers
     */
    @Optional
    @OnClick(R.id.llBuyer)
    public void buyerListener() {
        // Opens the buyer chooser with the current buyer preselected. Picking a buyer replaces
        // buyer, address, origin, trader flag and credit info. It also clears the chosen articles,
        // because the article chooser is scoped by buyerId and isDomestic.
        buyersDialog = BuyersDialog.newInstance(input.buyerId, PartnerTypeEnum.Buyer.value);

        buyersDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                PartnerModel partner = (PartnerModel) value;
                tvBuyer.setText(partner.Name);
                input.buyerId = partner.Id;
                checkLimit(partner);
                etAddress.setText(partner.Address);
                input.address = partner.Address;
                isDomestic = partner.Domestic;
                input.isTrader = partner.IsTrader;

                if (partner.IsTrader) {
                    flDisposition.setVisibility(View.VISIBLE);
                } else {
                    flDisposition.setVisibility(View.GONE);
                }

                setOrigin();
                resetArticles();
                setSum();
            }
        });

        // Guard so the same dialog instance is not shown twice.
        if (!buyersDialog.isAdded()) {
            FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
            buyersDialog.show(Util.getAnimatedFragmentTransaction(transaction), "");
        }
    }

    /**
     * Method used for displaying limit info
     */
    public void checkLimit(PartnerModel partner) {
        // Queries the credit limit for input.buyerId, so callers set that field first. Available
        // funds are shown with the default currency, and the progress dialog is closed on either
        // outcome.
        if (!progressBarDialog.isAdded()) {
            FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(transaction), "");
        }

        CommonService.checkLimit(input.buyerId, new IResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                progressBarDialog.dismiss();
                LimitResponse response = (LimitResponse) result;
                // Available funds are shown at double precision.
                tvFunds.setText(Util.formatBigDouble(response.limit.AvailableFunds.doubleValue()));
                tvFundsCurrency.setText(context.getString(R.string.default_currency));
                Float all = response.limit.AvailableFunds.floatValue() + response.limit.ApprovedCredit.floatValue();

            }

            @Override
            public void onError(CustomError e) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, e, validateTextViews, false, null);
            }
        });
    }

    /**
     * Method used for showing the list of drivers
     */
    @Optional
    @OnClick(R.id.llDriver)
    public void driverListener() {
        // Opens the driver chooser with the current driver preselected; a pick updates the label
        // and input.driverId.
        driversDialog = DriversDialog.newInstance(input.driverId);
        driversDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                DriverModel driver = (DriverModel) value;
                tvDriver.setText(driver.Name);
                input.driverId = driver.Id;
            }
        });

        if (!driversDialog.isAdded()) {
            FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
            driversDialog.show(Util.getAnimatedFragmentTransaction(transaction), "");
        }
    }

    /**
     * Method used for showing the list of vehicles
     */
    @Optional
    @OnClick(R.id.llVehicle)
    public void vehicleListener() {
        // Opens the vehicle chooser with the current vehicle preselected; the label shows the
        // vehicle Code and input stores its Id.
        vehiclesDialog = VehiclesDialog.newInstance(input.vehicleId);
        vehiclesDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                VehicleModel vehicle = (VehicleModel) value;
                tvVehicle.setText(vehicle.Code);
                input.vehicleId = vehicle.Id;
            }
        });

        if (!vehiclesDialog.isAdded()) {
            FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
            vehiclesDialog.show(Util.getAnimatedFragmentTransaction(transaction), "");
        }
    }

    /**
     * Method used for showing the date picker
     */
    @Optional
    @OnClick(R.id.llDeliveryDate)
    public void deliveryDateListener() {
        // A fresh picker is built only when none is showing, and it is shown before its range and
        // listener are set. The chosen Date is formatted by Util.dateFormatDMY, then run through
        // Util.formatDate for the label and Util.formatDateInput for input.deliveryDate.
        if (!datePicker.isAdded()) {
            datePicker = new DatePickerFragment();
            datePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "datePicker");
            datePicker.setDateFromAndTo(null, null);
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object value) {
                    String stringFormat = Util.dateFormatDMY((Date) value);
                    input.deliveryDate = Util.formatDateInput(Util.formatDate(stringFormat));
                    tvDeliveryDate.setText(Util.formatDate(stringFormat));
                }
            });
        }
    }

    /**
     * Method used for showing the time picker
     */
    @Optional
    @OnClick(R.id.llDeliveryTime)
    public void deliveryTimeListener() {
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Opens at the current hour and minute in 24-hour mode. The label pads single-digit
        // minutes, so 9 and 5 become "9:05".
        picker = new TimePickerDialog(context,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                            // The stored hour and minute are the integers from the picker, not
                            // parsed from this label.
                            tvDeliveryTime.setText(sHour + ":" + (sMinute < 10 ? "0" : "") + sMinute);
                            input.deliveryHour = sHour;
                            input.deliveryMinutes = sMinute;
                    }
                }, hour, minute, true);
        picker.show();
    }

    /**
     * Method used for showing the list of delivery locations
     */
    @Optional
    @OnClick(R.id.llPlace)
    public void placeListener() {
        // input.placeId is stored as a String, so it is parsed back to an Integer for
        // preselection, or null when no place is chosen yet.
        placesDialog = PlacesDialog.newInstance(input.placeId != null ? Integer.valueOf(input.placeId) : null);
        placesDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                PlaceModel place = (PlaceModel) value;
                tvPlace.setText(place.Title);
                input.placeId = String.valueOf(place.Id);
            }
        });

        if (!placesDialog.isAdded()) {
            FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
            placesDialog.show(Util.getAnimatedFragmentTransaction(transaction), "");
        }
    }

    @Optional
    @OnClick(R.id.llTransportRoute)
    public void routeListener() {
        // Routes are listed for the current terminal. A picked route changes input, so the
        // estimate is requested again.
        routesDialog = RoutesDialog.newInstance(input.transportRouteId, input.terminalId);
        routesDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                RouteModel route = (RouteModel) value;
                tvRoute.setText(route.Title);
                input.transportRouteId = route.Id;
                setSum();
            }
        });

        if (!routesDialog.isAdded()) {
            FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
            routesDialog.show(Util.getAnimatedFragmentTransaction(transaction), "");
        }
    }

    /**
     * Method used for showing the list of articles
     */
    @Optional
    @OnClick(R.id.ivAddArticle)
    public void articleListener() {
        // Articles can only be chosen once a buyer is set, since the chooser is scoped by buyer;
        // otherwise a toast asks for one.
        if (input.buyerId != null) {
            startArticleFragment();
        } else {
            Util.createToastMessage(context, context.getString(R.string.please_select_buyer));
        }
    }

    private void startArticleFragment() {
        // The pushed fragment is tagged "categoriesFragment", the tag articleSelectedListener
        // later removes.
        CategoriesFragment fragment = CategoriesFragment.newInstance(null, isDomestic, input.buyerId, input.terminalId);
        fragment.setArticleClickedListener(articleSelectedListener);
        baseActivity.addFragment(fragment, R.id.frame_container, "categoriesFragment", true, true);
    }

    private void startArticleDialog() {
        // Dialog-based article chooser that feeds the same articleSelectedListener as the
        // categories screen.
        articlesDialog = ArticlesDialog.newInstance(null, "", isDomestic, null);
        articlesDialog.setListener(articleSelectedListener);
        if (!articlesDialog.isAdded()) {
            FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
            articlesDialog.show(Util.getAnimatedFragmentTransaction(transaction), "");
        }
    }

    private void setArticles(ArrayList<ArticleModel> articles) {
        // A new adapter is built on every call, so the list is fully redrawn after each add,
        // remove or quantity change. With no articles the "no items" label replaces the list.
        articlesAdapter = new ArticlesSalesAdapter(context, isEdit);

        if (articles.size() != 0) {
            rvArticles.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);
            articlesAdapter.addArticles(articles);
            articlesAdapter.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object value) {
                    removeArticle((ArticleModel) value);
                }
            });

            articlesAdapter.setUpdateListener(new IFilterListener() {
                @Override
                public void getNewValue(Object value) {
                    updateArticleQuantity((ArticleModel) value);
                }
            });
            rvArticles.setAdapter(articlesAdapter);
        } else {
            tvNoItems.setVisibility(View.VISIBLE);
            rvArticles.setVisibility(View.GONE);
        }
    }

    /**
     * on click edits or creates the sales order, depending on the mode
     */
    @Optional
    @OnClick(R.id.btnCreate)
    public void createListener() {
        // isEdit, set during setup, decides which request is sent.
        if (isEdit) {
            editSalesOrder();
        } else {
            createNewSalesOrder();
        }
    }

    /**
     * Hides the keyboard when the container is clicked
     */
    @Optional
    @OnClick(R.id.llContainer)
    public void containerListener() {
        Util.hideKeyboard(etAddress);
    }

    public void load() {

    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        Util.hideKeyboard(etTrailer);
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void backClick() {
        // Hides the keyboard before popping so it does not stay open over the previous screen.
        super.backClick();
        Util.hideKeyboard(etAddress);
        baseActivity.onBackPressed();
    }

    private void addArticle(ArticleModel article) {
        // Duplicates are detected by article Id. A new article starts at quantity 1.0, can be
        // deleted, and is put first in articles but last in details. It also clears the article
        // error on the validation layout.
        if (articles.size() == 0 || !isAdded(article)) {
            article.Quantity = 1.0;
            article.canBeDeleted = true;
            articles.add(0, article);
            details.add(new DetailModel(article.Id, article.Quantity, article));
            setArticles(articles);
            articlesValidationLayout.clearErrorText();
        } else {
            Util.createToastMessage(context, String.format(getString(R.string.item_already_added), article.Title));
        }
    }

    /**
     * The article is removed from the display list by object, and every detail with the same
     * article id is removed from details. The list is then redrawn and the total re-estimated.
     */
    private void removeArticle(ArticleModel article) {
        articles.remove(article);
        Iterator<DetailModel> it = details.iterator();
        while (it.hasNext()) {
            DetailModel model = it.next();
            if(model.articleId.equals(article.Id)) {
                it.remove();
            }
        }
        setArticles(articles);
        setSum();
    }

    /**
     * Copies the new quantity onto the matching entries in both lists. For example, article Id 7
     * set to 3.0 updates both its ArticleModel and its DetailModel, then the list is redrawn and
     * the total re-estimated.
     */
    private void updateArticleQuantity(ArticleModel article) {
        for (ArticleModel model : articles) {
            if (model.Id == article.Id) {
                model.Quantity = article.Quantity;
            }
        }

        for (DetailModel model : details) {
            if (model.articleId.equals(article.Id)) {
                model.quantity = article.Quantity;
            }
        }

        setArticles(articles);
        setSum();
    }

    /**
     * Scans the whole list comparing Ids with equals; returns false for an empty list.
     */
    private Boolean isAdded(ArticleModel article) {
        Boolean isFound = false;
        for (ArticleModel model : articles) {
            if (model.Id.equals(article.Id)) {
                isFound = true;
            }
        }
        return isFound;
    }

    /**
     * Every recalculation path goes through here to getEstimatedTotal.
     */
    private void setSum() {
        getEstimatedTotal();
    }

    public void getEstimatedTotal() {
        // The estimate uses the live order input, with input.details pointed at the current
        // details list.
        input.details = details;

        // The response fills the total and transport-price labels, both with the default currency;
        // a failure is passed to the error handler along with the form views.
        OrdersService.getEstimatedTotal(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                EstimatedTotalModel estimatedTotalModel = (EstimatedTotalModel) result;
                tvSum.setText(Util.formatBigDouble(estimatedTotalModel.Total.doubleValue()));
                tvCurrency.setText(context.getString(R.string.default_currency));

                tvTransportSum.setText(Util.formatBigDouble(estimatedTotalModel.TransportPrice.doubleValue()));
                tvTransportCurrency.setText(context.getString(R.string.default_currency));
            }

            @Override
            public void onError(CustomError e) {
                ErrorHandling.handlingError(context, e, validateTextViews, false ,null);
            }
        });
    }

    /**
     * Shows the credit-info and origin rows and labels the buyer domestic or foreign from
     * isDomestic.
     */
    private void setOrigin() {
        llCreditInfo.setVisibility(View.VISIBLE);
        llOrigin.setVisibility(View.VISIBLE);
        if (isDomestic) {
            tvOrigin.setText(context.getString(R.string.domestic));
        } else {
            tvOrigin.setText(context.getString(R.string.foreign));
        }
    }

    /**
     * Shared by the categories screen and the articles dialog: it removes the categories fragment,
     * adds the chosen article and asks for a new estimate, since addArticle does not do that
     * itself.
     */
    private IFilterListener articleSelectedListener = new IFilterListener() {
        @Override
        public void getNewValue(Object value) {
            baseActivity.cleanUpFragments("categoriesFragment");
            addArticle((ArticleModel) value);
            setSum();
        }
    };

    /**
     * Both lists are replaced rather than cleared, so input.details keeps pointing at the old list
     * until getEstimatedTotal, create or edit assigns the new one.
     */
    private void resetArticles() {
        articles = new ArrayList<>();
        setArticles(articles);
        details = new ArrayList<>();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        baseActivity.setNavigationVisibility(View.VISIBLE);
    }
}
