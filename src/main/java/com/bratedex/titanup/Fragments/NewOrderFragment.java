/*
 * Shows a form that creates an order from an existing sale order passed in as a serialized
 * argument. Buyer, place, address, driver, vehicle and route are pre-filled from that order and
 * their rows locked. Fields left empty are collected so that server errors can be shown on them.
 * setupViewOfFragment inflates and binds the layout, then setup and load run. load first requests
 * product groups, and only when that callback arrives are the order lines turned into articles and
 * detail entries and listed. Picker dialogs write chosen ids into one shared CreateOrderInput,
 * quantity edits recompute the sum, and createNewOrder sends only checked lines.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.bratedex.titanup.Activities.Dialogs.BuyersDialog;
import com.bratedex.titanup.Activities.Dialogs.DriversDialog;
import com.bratedex.titanup.Activities.Dialogs.PlacesDialog;
import com.bratedex.titanup.Activities.Dialogs.RoutesDialog;
import com.bratedex.titanup.Activities.Dialogs.VehiclesDialog;
import com.bratedex.titanup.Adapters.ArticlesListAdapter.ArticlesListAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.ArticleModel;
import com.bratedex.titanup.Modules.DetailModel;
import com.bratedex.titanup.Modules.DriverModel;
import com.bratedex.titanup.Modules.Input.CreateOrderInput;
import com.bratedex.titanup.Modules.OrderDetailsModel;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.Modules.PlaceModel;
import com.bratedex.titanup.Modules.RouteModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.Modules.VehicleModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.PartnerTypeEnum;
import com.bratedex.titanup.Utilities.Enums.TransportTypeEnum;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

import java.util.ArrayList;

public class NewOrderFragment extends BaseFragment {

    public View contentView;
    /**
     * Bundle key used both by newInstance to store the sale order and by setupViewOfFragment to
     * read it back, so the two must stay in step.
     */
    private static String keyOrderModel = "orderModel";
    /**
     * Source sale order read from the arguments in setupViewOfFragment; load, the product-group
     * callback and routeListener all dereference it, so they rely on that assignment having
     * happened first.
     */
    private OrderModel saleOrder;
    private UserLoginModel user;
    private BuyersDialog buyersDialog;
    private RoutesDialog routesDialog;
    private PlacesDialog placesDialog;
    private DriversDialog driversDialog;
    private VehiclesDialog vehiclesDialog;
    private IRefreshListener listener;
    private Context context;
    /**
     * Articles of the sale order lines that still have remaining quantity; built in the same loop
     * as details and matched to them by article id.
     */
    private ArrayList<ArticleModel> articles;
    /**
     * Request being assembled: load and the picker callbacks set its ids, and createNewOrder adds
     * the text fields and the checked detail lines just before sending.
     */
    private CreateOrderInput input;
    private ArticlesListAdapter articlesAdapter;
    private GridLayoutManager manager;
    /**
     * One entry per listed article, each holding a reference to the same ArticleModel, so
     * isChecked and Quantity changes made through the adapter are visible via item.article in
     * setSum and createNewOrder.
     */
    private ArrayList<DetailModel> details;
    /**
     * Product groups returned by CommonService and handed to the articles adapter; stays null
     * until getProductGroup succeeds.
     */
    private ArrayList<ArrayList<Integer>> productGroups;
    @BindView(R.id.llPlaceOfDelivery)
    LinearLayout llPlaceOfDelivery;
    @BindView(R.id.flDisposition)
    FrameLayout flDisposition;
    @BindView(R.id.flOrderInfo)
    FrameLayout flOrderInfo;
    @BindView(R.id.ivPlace)
    ImageView ivPlace;
    @BindView(R.id.ivDriver)
    ImageView ivDriver;
    @BindView(R.id.ivTransporter)
    ImageView ivTransporter;
    @BindView(R.id.llTransportRoute)
    LinearLayout llTransportRoute;
    @BindView(R.id.ivRoute)
    ImageView ivRoute;
    @BindView(R.id.ivBuyer)
    ImageView ivBuyer;
    @BindView(R.id.tvTransportType)
    ValidateTextView tvTransportType;
    @BindView(R.id.tvTransporter)
    ValidateTextView tvTransporter;
    @BindView(R.id.etTrailerTruck)
    ValidateEditText etTrailerTruck;
    @BindView(R.id.tlTabs)
    SegmentTabLayout tlOrderDetails;
    @BindView(R.id.llOrganized)
    LinearLayout llOrganized;
    @BindView(R.id.tvBuyer)
    ValidateTextView tvBuyer;
    @BindView(R.id.tvDriver)
    ValidateTextView tvDriver;
    @BindView(R.id.tvCurrency)
    TextView tvCurrency;
    @BindView(R.id.llBuyer)
    LinearLayout llBuyer;
    @BindView(R.id.rvArticles)
    RecyclerView rvArticles;
    @BindView(R.id.tvNoItems)
    TextView tvNoItems;
    @BindView(R.id.articlesValidationLayout)
    ValidateView articlesValidationLayout;
    @BindView(R.id.llVehicle)
    LinearLayout llVehicle;
    @BindView(R.id.ivVehicle)
    ImageView ivVehicle;
    @BindView(R.id.tvRoute)
    ValidateTextView tvRoute;
    @BindView(R.id.llDriver)
    LinearLayout llDriver;
    @BindView(R.id.tvPlace)
    ValidateTextView tvPlace;
    @BindView(R.id.etAddress)
    ValidateTextView etAddress;
    @BindView(R.id.tvVehicle)
    ValidateTextView tvVehicle;
    @BindView(R.id.etTrailer)
    ValidateEditText etTrailer;
    @BindView(R.id.etDisposition)
    ValidateEditText etDisposition;
    @BindView(R.id.tvSum)
    TextView tvSum;
    /**
     * Views handed to ErrorHandling when creation fails; load adds only the fields that were not
     * pre-filled, plus the trailer, trailer truck, transporter and article views in every case.
     */
    private ArrayList<ValidateView> validateTextViews = new ArrayList<>();

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the order under keyOrderModel so it survives fragment re-creation through the
     * arguments bundle.
     */
    public static NewOrderFragment newInstance(OrderModel saleOrder) {
        Bundle args = new Bundle();
        args.putSerializable(keyOrderModel, saleOrder);
        NewOrderFragment fragment = new NewOrderFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        // Inflated without a parent, so layout params are set explicitly on the next line before
        // the view is added to baseContainer.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_new, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        // Binding must follow inflation and precede setup, because load writes to the bound views
        // straight away.
        ButterKnife.bind(this, contentView);

        context = getContext();
        // Requires the fragment to have been made through newInstance; otherwise getArguments
        // returns null here.
        saleOrder = (OrderModel) getArguments().getSerializable(keyOrderModel);
        user = AuthenticationUtil.getUser();
        setup();
    }

    /**
     * Creates fresh lists and a fresh input before load fills them, so ids set in load land in
     * this new request object.
     */
    public void setup() {
        articles = new ArrayList<>();
        details = new ArrayList<>();

        input = new CreateOrderInput();

        // Span count 1 gives a single-column list of articles.
        manager = new GridLayoutManager(getContext(), 1);
        rvArticles.setLayoutManager(manager);

        load();
    }

    public void load() {

        // Starts the asynchronous product-group request; the rest of load continues at once, so
        // the article list appears only later in that callback.
        getProductGroup();
        input.salesOrderId = saleOrder.Id;

        // Same pattern for each pre-filled value below: show it, hide the chooser icon, make the
        // row unclickable and copy the id into the input; otherwise the view joins the validation
        // list.
        if (saleOrder.Buyer != null) {
            tvBuyer.setText(saleOrder.Buyer.Name);
            ivBuyer.setVisibility(View.GONE);
            llBuyer.setClickable(false);
            input.buyerId = saleOrder.Buyer.Id;
        } else {
            validateTextViews.add(tvBuyer);
        }

        if (saleOrder.TransportTypeId != null) {
            tvTransportType.setText(saleOrder.TransportTypeText);
        }

        // The organized-transport section is shown only when the type id equals the Organized
        // value; a null type id hides it.
        if (saleOrder.TransportTypeId != null && saleOrder.TransportTypeId.equals(TransportTypeEnum.Organized.value)) {
            llOrganized.setVisibility(View.VISIBLE);
        } else {
            llOrganized.setVisibility(View.GONE);
        }

        if (saleOrder.Place != null) {
            tvPlace.setText(saleOrder.Place.Title);
            ivPlace.setVisibility(View.GONE);
            llPlaceOfDelivery.setClickable(false);
            input.placeId = saleOrder.Place.Id;
        } else {
            validateTextViews.add(tvPlace);
        }

        // An empty address counts as missing, exactly like null.
        if (saleOrder.Address != null && !saleOrder.Address.equals("")) {
            etAddress.setText(saleOrder.Address);
        } else {
            validateTextViews.add(etAddress);
        }

        if (saleOrder.Driver != null) {
            tvDriver.setText(saleOrder.Driver.Name);
            ivDriver.setVisibility(View.GONE);
            llDriver.setClickable(false);
            input.driverId = saleOrder.Driver.Id;
        } else {
            validateTextViews.add(tvDriver);
        }


        if (saleOrder.Vehicle != null) {
            tvVehicle.setText(saleOrder.Vehicle.Title);
            ivVehicle.setVisibility(View.GONE);
            llVehicle.setClickable(false);
            input.vehicleId = saleOrder.Vehicle.Id;
        } else {
            validateTextViews.add(tvVehicle);
        }

        // These three always start empty here, so they are always open to validation errors.
        validateTextViews.add(etTrailer);
        validateTextViews.add(etTrailerTruck);
        validateTextViews.add(tvTransporter);

        if (saleOrder.TransportRoute != null) {
            tvRoute.setText(saleOrder.TransportRoute.Title);
            ivRoute.setVisibility(View.GONE);
            llTransportRoute.setClickable(false);
            input.transportRouteId = saleOrder.TransportRoute.Id;
        }else {
            validateTextViews.add(tvRoute);
        }

        // Client users never see the route row, even though tvRoute may still be in the validation
        // list.
        if (user.TypeId.equals(UserTypeEnum.Client.value)) {
            llTransportRoute.setVisibility(View.GONE);
        } else {
            llTransportRoute.setVisibility(View.VISIBLE);
        }

        // The disposition field appears only for a buyer marked IsTrader; this is decided once
        // here, and choosing a buyer later in buyerListener does not change it.
        if(saleOrder.Buyer != null && saleOrder.Buyer.IsTrader){
            flDisposition.setVisibility(View.VISIBLE);
        }else {
            flDisposition.setVisibility(View.GONE);
        }



        validateTextViews.add(articlesValidationLayout);
    }

    private void getProductGroup() {
        // Checking isAdded keeps the same dialog fragment from being shown a second time while it
        // is already up.
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
        CommonService.getProductGroups(new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                productGroups = (ArrayList<ArrayList<Integer>>) object;


                // If the order has no details, no adapter is set and the sum is left untouched.
                if (saleOrder.Details != null) {
                    for (OrderDetailsModel item : saleOrder.Details) {
                        // Lines already fully used are skipped: for example Quantity 10 with
                        // RemainingQuantity 0 is dropped, while Quantity 10 with RemainingQuantity
                        // 4 is listed with its article Quantity set to 10.
                        if (item.RemainingQuantity > 0) {
                            item.Article.Quantity = item.Quantity;
                            item.Article.RemainingQuantity = item.RemainingQuantity;
                            // Every listed article starts unchecked, so the first sum shown is 0
                            // and nothing is sent unless the user checks lines in the adapter.
                            item.Article.isChecked = false;
                            articles.add(item.Article);
                            details.add(new DetailModel(item.Article.Id, item.Quantity, item.Article));
                        }
                    }

                    // Holds the full list for now; createNewOrder replaces it with only the
                    // checked entries.
                    input.details = details;
                    setSum();
                    setArticles(articles);
                }
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, error, null, false, null);
            }
        });
    }

    public void createNewOrder() {

        // Same guard against showing the progress dialog twice.
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }

        input.trailerNumber = etTrailer.getText();
        input.trailerTruckNumber = etTrailerTruck.getText();
        input.disposition = etDisposition.getText();
        // Rebuilt on each call from details, keeping checked lines only: with three details of
        // which two are checked, two are sent.
        input.details = new ArrayList<>();
        for (DetailModel item : details) {
            if (item.article.isChecked) {
                input.details.add(item);
            }
        }
        OrdersService.createOrder(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                OrderModel model = (OrderModel) object;
                // The listener is optional; when set, it is told to refresh before this screen
                // closes.
                if (listener != null) {
                    listener.refresh();
                }
                // On success the screen closes by delegating to the activity's back handling.
                baseActivity.onBackPressed();
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                // Passing validateTextViews lets the error handler mark the affected input fields
                // rather than only showing a message.
                ErrorHandling.handlingError(context, error, validateTextViews, false, null);
            }
        });
    }

    @Optional
    @OnClick(R.id.llBuyer)
    public void buyerListener() {
        buyersDialog = BuyersDialog.newInstance(input.buyerId, PartnerTypeEnum.Buyer.value);
        buyersDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object o) {
                PartnerModel dialogItem = (PartnerModel) o;
                tvBuyer.setText(dialogItem.Name);
                input.buyerId = dialogItem.Id;
            }
        });

        if (!buyersDialog.isAdded()) {
            buyersDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llPlaceOfDelivery)
    public void placeListener() {
        // Opened with null, so no place is preselected even if one was chosen before.
        placesDialog = PlacesDialog.newInstance(null);
        placesDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object o) {
                PlaceModel dialogItem = (PlaceModel) o;
                tvPlace.setText(dialogItem.Title);
                input.placeId = dialogItem.Id;
            }
        });

        if (!placesDialog.isAdded()) {
            placesDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llDriver)
    public void driverListener() {
        driversDialog = DriversDialog.newInstance(input.driverId);
        driversDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object o) {
                DriverModel dialogItem = (DriverModel) o;
                tvDriver.setText(dialogItem.Name);
                input.driverId = dialogItem.Id;
            }
        });

        if (!driversDialog.isAdded()) {
            driversDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llVehicle)
    public void vehicleListener() {
        vehiclesDialog = VehiclesDialog.newInstance(input.vehicleId);
        vehiclesDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object o) {
                VehicleModel dialogItem = (VehicleModel) o;
                // The chosen vehicle shows its Code, whereas a pre-filled vehicle shows its Title
                // in load.
                tvVehicle.setText(dialogItem.Code);
                input.vehicleId = dialogItem.Id;
            }
        });

        if (!vehiclesDialog.isAdded()) {
            vehiclesDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(2131296631)
    public void transporterListener() {
        // Transporters are picked with the same partner dialog as buyers, told apart by the
        // Transporter partner type; the buyersDialog field is reused for it.
        buyersDialog = BuyersDialog.newInstance(input.transporterId, PartnerTypeEnum.Transporter.value);
        buyersDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object o) {
                PartnerModel dialogItem = (PartnerModel) o;
                tvTransporter.setText(dialogItem.Name);
                input.transporterId = dialogItem.Id;
            }
        });

        if (!buyersDialog.isAdded()) {
            buyersDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(2131296546)
    public void routeListener() {
        // Passes the sale order's TerminalId along with a null selection when opening the route
        // picker.
        routesDialog = RoutesDialog.newInstance(null, saleOrder.TerminalId);
        routesDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object o) {
                RouteModel dialogItem = (RouteModel) o;
                tvRoute.setText(dialogItem.Title);
                input.transportRouteId = dialogItem.Id;
            }
        });

        if (!routesDialog.isAdded()) {
            routesDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }

    /**
     * Creates a new adapter on every call and shows either the list or the empty-state text
     * depending on whether any articles qualified.
     */
    private void setArticles(ArrayList<ArticleModel> articles) {

        articlesAdapter = new ArticlesListAdapter(context);
        // Product groups must be loaded before this point, which holds because setArticles runs
        // only from the product-group success callback.
        articlesAdapter.setProductGroups(productGroups);
        if (articles.size() != 0) {
            rvArticles.setVisibility(View.VISIBLE);
            tvNoItems.setVisibility(View.GONE);
            articlesAdapter.addArticles(articles);
            articlesAdapter.setUpdateListener(new IFilterListener() {
                @Override
                public void getNewValue(Object o) {
                    ArticleModel model = (ArticleModel) o;
                    for (ArticleModel itemA : articles) {
                        if (itemA.Id == model.Id) {
                            itemA.Quantity = model.Quantity;
                        }
                    }
                    for (DetailModel item : details) {
                        if (item.articleId == model.Id) {
                            item.quantity = model.Quantity;
                        }
                    }
                    setSum();
                }
            });
            rvArticles.setAdapter(articlesAdapter);

        } else {
            tvNoItems.setVisibility(View.VISIBLE);
            rvArticles.setVisibility(View.GONE);
        }

    }

    /**
     * The create and save buttons both go through createNewOrder and behave the same.
     */
    @Optional
    @OnClick(R.id.btnCreateUp)
    public void createListener() {
        createNewOrder();
    }

    @Optional
    @OnClick(R.id.btnSaveUp)
    public void saveListener() {
        createNewOrder();
    }

    @Optional
    @OnClick(2131296580)
    public void containerListener() {
        Util.hideKeyboard(etAddress);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        // Uses context, which setupViewOfFragment assigns from getContext.
        tvScreenTitle.setText(context.getString(R.string.new_load_order));
    }

    @Override
    public void backClick() {
        // Hides the keyboard before navigating back so it does not stay open over the previous
        // screen.
        super.backClick();
        Util.hideKeyboard(etTrailer);
        baseActivity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adds Quantity × Price × QuantityFactor for checked lines only: Quantity 4, Price 2.5 and
     * factor 10 give 100, while unchecked lines add nothing, and a null or empty details list
     * shows 0.
     */
    private void setSum() {

        // The currency label is reset to the default currency string on every recalculation.
        tvCurrency.setText(context.getString(R.string.default_currency));
        double sum = 0;
        if (details != null && details.size() != 0) {
            for (DetailModel item : details) {
                if (item.article.isChecked) {
                    sum = sum + (item.article.Quantity * item.article.Price * item.article.QuantityFactor);
                }
            }
            tvSum.setText(Util.formatBigDouble(sum));
        } else {
            tvSum.setText(Util.formatBigDouble(0));
        }
    }
}
