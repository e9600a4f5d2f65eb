/*
 * Shows one load order's details and lets the user act on it: view its sales order, run actions,
 * take a photo or download its document. The fragment is built with either a LoadOrderModel or a
 * driver input in its arguments. setupViewOfFragment inflates and binds the layout and reads both
 * arguments, then setup and load prepare the lists and call loadOrderDetails, which uses the
 * driver request when a driver input is present and the order-id request otherwise. Each
 * successful response replaces the shared loadOrderModel field and fills the views from it, and
 * the action dialog, camera, preview and download paths all read that field. The action dialog,
 * the preview fragment and RefreshNotifier events on the EventBus each re-run loadOrderDetails,
 * while camera and download first check a permission and resume from onRequestPermissionsResult if
 * it had to be asked for.
 */
package com.bratedex.titanup.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Activities.Dialogs.ActionsDialog;
import com.bratedex.titanup.Adapters.OrderDetailsAdapter.OrderDetailsAdapter;
import com.bratedex.titanup.Adapters.StatusTimelineAdapter.StatusTimelineAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Listeners.Notifiers.RefreshNotifier;
import com.bratedex.titanup.Modules.Input.LoadOrderDetailsDriverInput;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.Modules.OrderDetailsModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.ContainerLinearLayout;
import com.bratedex.titanup.Utilities.DocumentHandling;
import com.bratedex.titanup.Utilities.Enums.LoadOrderStatusEnum;
import com.bratedex.titanup.Utilities.Enums.TransportTypeEnum;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.FileUtils;
import com.bratedex.titanup.Utilities.IntentConstantsKey;
import com.bratedex.titanup.Utilities.LocationUtil;
import com.bratedex.titanup.Utilities.PermissionUtil;
import com.bratedex.titanup.Utilities.UploadUtil;
import com.bratedex.titanup.Utilities.Util;

import java.io.File;
import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields used here but not declared in this class, such as progressBarDialog, baseContainer,
 * baseActivity, ivActions, ivDownload and the toolbar views, are inherited from BaseFragment or
 * its ancestors.
 */
public class OrderDetailsFragment extends BaseFragment {
    public View contentView;
    /**
     * Article lines of the order; setDetails gives it a new OrderDetailsAdapter on each load.
     */
    @BindView(R.id.rvDetails)
    RecyclerView rvDetails;

    /**
     * Four collapsible sections; each one's click handler toggles it and turns the matching arrow
     * image below.
     */
    @BindView(R.id.expandableOrderInfo)
    ExpandableLayout expandableOrderInfo;
    @BindView(R.id.expandableProducts)
    ExpandableLayout expandableProducts;
    @BindView(R.id.expandableOrders)
    ExpandableLayout expandableOrders;
    @BindView(R.id.expandableStatusTimeline)
    ExpandableLayout expandableStatusTimeline;

    /**
     * Arrows turn to 270 degrees when their section expands and back to 90 degrees when it
     * collapses, so their rotation follows the expanded state.
     */
    @BindView(R.id.ivOrderInfoArrow)
    ImageView ivOrderInfoArrow;
    @BindView(R.id.ivProductsArrow)
    ImageView ivProductsArrow;
    @BindView(R.id.ivLoadOrdersArrow)
    ImageView ivLoadOrdersArrow;
    @BindView(R.id.ivStatusArrow)
    ImageView ivStatusArrow;

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvStatusText)
    TextView tvStatusText;
    @BindView(R.id.etSalesOrderId)
    TextView etSalesOrderId;
    @BindView(R.id.etBuyer)
    TextView etBuyer;
    @BindView(R.id.etTransportType)
    TextView etTransportType;
    @BindView(R.id.etTransporter)
    TextView etTransporter;
    @BindView(R.id.etTransportRoute)
    TextView etTransportRoute;
    @BindView(R.id.etDriver)
    TextView etDriver;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.etPlaceOfDelivery)
    TextView etPlaceOfDelivery;
    @BindView(R.id.etVehicle)
    TextView etVehicle;
    @BindView(R.id.tvNoArticles)
    TextView tvNoArticles;
    @BindView(R.id.tvNoOrders)
    TextView tvNoOrders;
    @BindView(R.id.etTrailer)
    TextView etTrailer;
    @BindView(R.id.etTrailerTruck)
    TextView etTrailerTruck;
    @BindView(R.id.etDisposition)
    TextView etDisposition;
    /**
     * Coordinate rows are shown only by the order-id path, and only for delivered orders.
     */
    @BindView(R.id.etLongitude)
    TextView etLongitude;
    @BindView(R.id.etLatitude)
    TextView etLatitude;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.etTerminal)
    TextView etTerminal;
    /**
     * Shown only when the sales order has a route and its transport type is Organized.
     */
    @BindView(R.id.llTransportRoute)
    LinearLayout llTransportRoute;

    @BindView(R.id.llTransporter)
    LinearLayout llTransporter;
    @BindView(R.id.llVehicle)
    LinearLayout llVehicle;
    @BindView(R.id.llDriver)
    LinearLayout llDriver;
    /**
     * Clicking this row opens the sales order details. It is made non-clickable for Transporter
     * users and always on the driver path, and nothing in this class makes it clickable again.
     */
    @BindView(R.id.llSalesOrder)
    ContainerLinearLayout llSalesOrder;
    @BindView(R.id.llLongitude)
    LinearLayout llLongitude;
    @BindView(R.id.llLatitude)
    LinearLayout llLatitude;
    @BindView(R.id.llTimeline)
    LinearLayout llTimeline;

    @BindView(R.id.rvOrders)
    RecyclerView rvOrders;
    /**
     * Single-column list whose adapter is created once in setup and reused by every later load.
     */
    @BindView(R.id.rvStatusTimeline)
    RecyclerView rvStatusTimeline;

    private Context context;
    /**
     * Begins as the argument model, or null on the driver path, and is replaced by each successful
     * response. Every view update, action and download reads the current value.
     */
    private LoadOrderModel loadOrderModel;
    /**
     * Logged-in user, read once at setup; a null user is tolerated where it is checked.
     */
    private UserLoginModel user;
    private OrderDetailsAdapter orderDetailsAdapter;
    private StatusTimelineAdapter statusTimelineAdapter;
    private GridLayoutManager gridLayoutManager;
    private GridLayoutManager ordersGridLayoutManager;
    /**
     * When non-null, loadOrderDetails uses the driver request instead of the order-id request.
     */
    private LoadOrderDetailsDriverInput driverOrderInput;
    /**
     * Bundle keys. Each factory writes only one of them, so in setupViewOfFragment the other
     * lookup yields null, and that null decides which request runs.
     */
    private static String keyLoadOrderModel = "loadOrderModel";
    private static String keyDriverOrderInput = "driverOrderInput";
    /**
     * Photo target created by openCamera and used again in onActivityResult. setupUri replaces it
     * with the file resolved from the content URI before it is passed to the preview.
     */
    private File cameraFile;
    /**
     * Optional outside listener; refreshDetails notifies it before reloading, if it is set.
     */
    private IRefreshListener listener;

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * getOrderDetails uses only this model's Id before the first response replaces it.
     */
    public static OrderDetailsFragment newInstance(LoadOrderModel loadOrderModel) {
        Bundle args = new Bundle();
        args.putSerializable(keyLoadOrderModel, loadOrderModel);
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * loadOrderModel stays null until the driver response arrives; startSalesOrderDetails checks
     * for that null.
     */
    public static OrderDetailsFragment newInstance(LoadOrderDetailsDriverInput driverInput) {
        Bundle args = new Bundle();
        args.putSerializable(keyDriverOrderInput, driverInput);
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The order matters: views are bound and the arguments read before setup, because setup uses
     * rvStatusTimeline and loadOrderDetails checks driverOrderInput. context is also stored here
     * for the response callbacks.
     */
    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        // Inflated without a parent, so the layout's own root params are not applied and full-size
        // FrameLayout params are set explicitly.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_details, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);

        this.context = getContext();
        this.driverOrderInput = (LoadOrderDetailsDriverInput) getArguments().getSerializable(keyDriverOrderInput);
        this.loadOrderModel = (LoadOrderModel) getArguments().getSerializable(keyLoadOrderModel);
        this.user = AuthenticationUtil.getUser();
        setup();
    }

    /**
     * The timeline adapter is made before load, because the response callbacks fill it through
     * setupTimeline.
     */
    public void setup() {
        statusTimelineAdapter = new StatusTimelineAdapter();
        rvStatusTimeline.setLayoutManager(new GridLayoutManager(context, 1));
        rvStatusTimeline.setAdapter(statusTimelineAdapter);
        load();
    }

    public void load() {
        // Both grids take their column count from an integer resource, so the count can change
        // with resource qualifiers such as screen size.
        gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_grid_columns));
        ordersGridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_grid_columns));
        rvDetails.setLayoutManager(gridLayoutManager);
        rvOrders.setLayoutManager(ordersGridLayoutManager);
        loadOrderDetails();
    }

    /**
     * Shared entry point for the first load and for every refresh path.
     */
    private void loadOrderDetails() {
        if (driverOrderInput != null) {
            getDriverOrderDetails();
        } else {
            getOrderDetails();
        }
    }

    private void getOrderDetails() {
        // The progress dialog is shown only if it is not already added, so a refresh during a load
        // does not show it twice. Both callbacks dismiss it.
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");
        }
        OrdersService.getOrderDetails(this.loadOrderModel.Id, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                progressBarDialog.dismiss();
                // The response replaces the whole model, and every line below reads the new one.
                loadOrderModel = (LoadOrderModel) response;
                checkAction();
                tvOrderId.setText(context.getString(R.string.load_order) + loadOrderModel.ExternalId);
                setStatusIcon();
                // Transporter users cannot open the sales order from this screen.
                if (user != null && user.TypeId.equals(UserTypeEnum.Transporter.value)) {
                    llSalesOrder.setClickable(false);
                }
                tvStatusText.setText(loadOrderModel.StatusText);
                etSalesOrderId.setText("#" + loadOrderModel.SalesOrder.Id);
                etTerminal.setText(loadOrderModel.SalesOrder.Terminal.Title);
                etBuyer.setText(loadOrderModel.SalesOrder.Buyer.Name);
                // Null-checked fields like this one keep their previous text when the value is
                // null, so a refresh does not clear them.
                if (loadOrderModel.Transporter != null) {
                    etTransporter.setText(loadOrderModel.Transporter.Name);
                }

                etTransportType.setText(loadOrderModel.SalesOrder.TransportTypeText);
                // When TransportRoute is null, the route row keeps whatever visibility it already
                // had.
                if (loadOrderModel.SalesOrder.TransportRoute != null) {
                    if (loadOrderModel.SalesOrder.TransportTypeId.equals(TransportTypeEnum.Organized.value)) {
                        llTransportRoute.setVisibility(View.VISIBLE);
                        etTransportRoute.setText(loadOrderModel.SalesOrder.TransportRoute.Title);
                    } else {
                        llTransportRoute.setVisibility(View.GONE);
                    }
                }
                if (loadOrderModel.Driver != null) {
                    etDriver.setText(loadOrderModel.Driver.Name);
                }

                if (loadOrderModel.Vehicle != null) {
                    etVehicle.setText(loadOrderModel.Vehicle.getCodeAndWeight());
                }

                // The download icon follows the server flag on each load.
                if(loadOrderModel.CanDownloadDocument){
                    ivDownload.setVisibility(View.VISIBLE);
                } else {
                    ivDownload.setVisibility(View.GONE);
                }

                etPlaceOfDelivery.setText(loadOrderModel.SalesOrder.Place.Title);
                etAddress.setText(loadOrderModel.SalesOrder.Address);
                etTrailer.setText(loadOrderModel.TrailerCode);
                etTrailerTruck.setText(loadOrderModel.TrailerTruckCode);
                etDisposition.setText(loadOrderModel.Disposition);
                // Coordinates come from MetadataObject and are shown only when StatusId is
                // Delivered; for any other status both rows are hidden.
                if (loadOrderModel.StatusId.equals(LoadOrderStatusEnum.Delivered.value)) {
                    llLongitude.setVisibility(View.VISIBLE);
                    llLatitude.setVisibility(View.VISIBLE);
                    setCoordinates();
                } else {
                    llLongitude.setVisibility(View.GONE);
                    llLatitude.setVisibility(View.GONE);
                }
                setDetails(loadOrderModel.Details);

                setupTimeline();
            }

            @Override
            public void onError(CustomError customError) {
                progressBarDialog.dismiss();
                // The error handler gets a retry lambda that runs this same request again.
                ErrorHandling.handlingError(context, customError, false, (INoNetworkListener) () -> getOrderDetails());
            }
        });
    }

    /**
     * Fills fewer views than the order-id path: terminal, route, download icon and coordinates are
     * left as they were, and the sales order row is always made non-clickable.
     */
    public void getDriverOrderDetails() {
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getActivity().getSupportFragmentManager().beginTransaction()), "");
        }
        OrdersService.loadOrderDetailsDriver(this.driverOrderInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                progressBarDialog.dismiss();
                loadOrderModel = (LoadOrderModel) response;
                setLoadOrder();
            }

            @Override
            public void onError(CustomError customError) {
                progressBarDialog.dismiss();
                // The retry lambda repeats the driver request with the same stored input.
                ErrorHandling.handlingError(context, customError, false, (INoNetworkListener) () -> getDriverOrderDetails());
            }
        });
    }

    private void setupTimeline() {
        // The whole timeline block is hidden when the timeline reports a canceled order; otherwise
        // it is shown.
        llTimeline.setVisibility(loadOrderModel.getStatusTimeline(context).isCanceled() ? View.GONE : View.VISIBLE);
        statusTimelineAdapter.setItems(loadOrderModel.getStatusTimeline(context));
    }

    private void setLoadOrder() {
        checkAction();
        tvOrderId.setText(context.getString(R.string.load_order) + loadOrderModel.ExternalId);
        setStatusIcon();
        tvStatusText.setText(loadOrderModel.StatusText);
        etSalesOrderId.setText("#" + loadOrderModel.SalesOrder.Id);
        llSalesOrder.setClickable(false);
        etBuyer.setText(loadOrderModel.SalesOrder.Buyer.Name);
        if (loadOrderModel.Transporter != null) {
            etTransporter.setText(loadOrderModel.Transporter.Name);
        }
        etTransportType.setText(loadOrderModel.SalesOrder.TransportTypeText);

        if (loadOrderModel.Driver != null) {
            etDriver.setText(loadOrderModel.Driver.Name);
        }
        if (loadOrderModel.Vehicle != null) {
            etVehicle.setText(loadOrderModel.Vehicle.getCodeAndWeight());
        }

        etPlaceOfDelivery.setText(loadOrderModel.SalesOrder.Place.Title);
        etAddress.setText(loadOrderModel.SalesOrder.Address);
        etTrailer.setText(loadOrderModel.TrailerCode);
        etTrailerTruck.setText(loadOrderModel.TrailerTruckCode);
        setDetails(loadOrderModel.Details);
        statusTimelineAdapter.setItems(loadOrderModel.getStatusTimeline(context));
        setupTimeline();
    }

    /**
     * A new adapter is made on each call, so a reload replaces the list instead of adding to it. A
     * null list shows the no-articles text, while an empty list still shows the empty recycler.
     */
    private void setDetails(ArrayList<OrderDetailsModel> list) {
        if (list != null) {
            rvDetails.setVisibility(View.VISIBLE);
            tvNoArticles.setVisibility(View.GONE);
            orderDetailsAdapter = new OrderDetailsAdapter(context, false);
            rvDetails.setAdapter(orderDetailsAdapter);
            orderDetailsAdapter.addDetails(list);
        } else {
            rvDetails.setVisibility(View.GONE);
            tvNoArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Numbers are shown through String.valueOf, with no rounding or formatting.
     */
    private void setCoordinates() {
        this.etLongitude.setText(String.valueOf(loadOrderModel.MetadataObject.Longitude));
        this.etLatitude.setText(String.valueOf(loadOrderModel.MetadataObject.Latitude));
    }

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

    @Optional
    @OnClick(R.id.llSalesOrder)
    public void llSalesOrderListener() {
        startSalesOrderDetails();
    }

    /**
     * Pushes a SalesOrderDetailsFragment into frame_container; does nothing until a model with a
     * sales order is loaded.
     */
    private void startSalesOrderDetails() {
        if (loadOrderModel != null && loadOrderModel.SalesOrder != null) {
            SalesOrderDetailsFragment fragment = SalesOrderDetailsFragment.newInstance(loadOrderModel.SalesOrder);
            baseActivity.addFragment(fragment, R.id.frame_container, "", true, true);
        }
    }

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

    @Optional
    @OnClick(R.id.llOrders)
    public void llOrdersListener() {
        if (expandableOrders.isExpanded()) {
            ivLoadOrdersArrow.animate().rotation(90f).start();
            expandableOrders.collapse();
        } else {
            ivLoadOrdersArrow.animate().rotation(270f).start();
            expandableOrders.expand();
        }
    }

    @Optional
    @OnClick(R.id.llStatusTimeline)
    public void llStatusTimelineListener() {
        if (expandableStatusTimeline.isExpanded()) {
            ivStatusArrow.animate().rotation(90f).start();
            expandableStatusTimeline.collapse();
        } else {
            ivStatusArrow.animate().rotation(270f).start();
            expandableStatusTimeline.expand();
        }
    }

    /**
     * Shows only the back button; the add button is hidden.
     */
    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.GONE);
        tvScreenTitle.setText(context.getString(R.string.load_order_details));
    }

    @Override
    public void backClick() {
        super.backClick();
        getActivity().onBackPressed();
    }

    /**
     * The dialog gets the current model. Its refresh callback reloads this screen and notifies the
     * listener, and its object callback passes the chosen action code.
     */
    @Override
    public void actionsClick() {
        super.actionsClick();
        ActionsDialog actionsDialog = new ActionsDialog(context, null, loadOrderModel, false);
        actionsDialog.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
                refreshDetails();
            }
        });
        actionsDialog.setObjectListener(new IFilterListener() {
            @Override
            public void getNewValue(Object o) {
                // the camera action needs a photo taken at the current location
                if (((Integer) o).equals(IntentConstantsKey.cameraActionCode)) {
                    handleAction();
                }
            }
        });
        actionsDialog.show();
    }

    private void handleAction() {
        // The camera opens only when location permission is granted and location services are on.
        // A missing permission is requested, and the answer arrives in onRequestPermissionsResult
        // under the location request code.
        if (PermissionUtil.isLocationPermissionGranted()) {
            if (LocationUtil.isLocationEnabled()) {
                openCamera();
            } else {
                Util.createToastMessage(context, context.getString(R.string.enable_location));
            }
        } else {
            PermissionUtil.requestLocationPermission(OrderDetailsFragment.this);
        }
    }

    /**
     * Runs on the main thread for any RefreshNotifier posted while the fragment is started. It
     * reloads without notifying the outside listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshNotifier notifier) {
        loadOrderDetails();
    }

    @Override
    public void onStart() {
        // EventBus throws if a subscriber is registered twice, hence the check. Registration lasts
        // from onStart to onStop.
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

    @Override
    public void documentDownloadClick() {
        // The base download handling and the actual download run only once storage permission is
        // held. Otherwise permission is requested and the download resumes from the storage
        // request's result.
        if (PermissionUtil.isStoragePermissionGranted()) {
            super.documentDownloadClick();
            downloadDocument();
        } else {
            PermissionUtil.requestStoragePermission(this);
        }
    }

    /**
     * Downloads by the current model's Id.
     */
    private void downloadDocument() {
        new DocumentHandling().openDocumentFunction(loadOrderModel.Id, context);
    }


    /**
     * The actions icon is shown only when the loaded model reports an action.
     */
    private void checkAction() {
        this.ivActions.setVisibility(loadOrderModel.hasAction() ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the two permission requests made here. An empty grantResults, as when the request is
     * interrupted, counts as denied. A denial shows a dialog whose message is formatted with the
     * app name.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String permissions[], final int[] grantResults) {
        if (requestCode == PermissionUtil.REQUEST_CODE_ASK_STORAGE_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadDocument();
            } else {
                PermissionUtil.displayCustomPermissionDialog(context, null, String.format(context.getString(R.string.allow_access_to_storage), context.getString(R.string.app_name)));
            }
        } else if (requestCode == PermissionUtil.REQUEST_CODE_ASK_LOCATION_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                PermissionUtil.displayCustomPermissionDialog(context, null, String.format(context.getString(R.string.allow_access_to_location), context.getString(R.string.app_name)));
            }
        }
    }

    /**
     * cameraFile is set before the camera starts, so onActivityResult can find the photo. The
     * request code cameraCode is the one matched there.
     */
    private void openCamera() {
        cameraFile = UploadUtil.createImageFile();
        startActivityForResult(UploadUtil.getCameraIntent(context, cameraFile), IntentConstantsKey.cameraCode);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Only the camera launched in openCamera is handled here. The returned
        // data is replaced by an Intent holding a FileProvider content URI for cameraFile, so the
        // photo is located from the file this fragment created, not from whatever the camera
        // returns.
        if (requestCode == IntentConstantsKey.cameraCode && resultCode == Activity.RESULT_OK && cameraFile != null) {
            data = new Intent();
            Uri cameraUri = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), cameraFile);
            data.setData(cameraUri);
            setupUri(Util.setupUriFromData(data));
        }
        // super always runs, receiving the replaced Intent when the camera branch was taken.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the content URI back into a file and stores it in cameraFile. The preview opens only
     * if that file exists; otherwise an upload error toast is shown. A null URI does nothing.
     */
    private void setupUri(Uri uri) {
        if (uri != null) {
            cameraFile = FileUtils.getFileFromUri(context, uri);
            if (cameraFile != null && cameraFile.exists()) {
                if (cameraFile != null && cameraFile.exists()) {
                    openPreview();
                }
            } else {
                Util.createToastMessage(getContext(), getString(R.string.error_uploading_document));
            }
        }
    }

    /**
     * The preview is added on top of this fragment and put on the back stack, so back returns
     * here. Its refresh callback reloads these details.
     */
    private void openPreview() {
        PreviewFragment previewFragment = PreviewFragment.newInstance(loadOrderModel, cameraFile);
        previewFragment.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
                refreshDetails();
            }
        });

        // Casting context requires the host activity to be an AppCompatActivity.
        FragmentTransaction transaction = Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction());
        transaction.addToBackStack(null);
        transaction.add(R.id.frame_container, previewFragment, "")
                .commit();
    }

    /**
     * Tints the status icon by the status type: 1 loading, 2 enter, 3 approved, 4 exit, and any
     * other value the cancel color. For example, a StatusId whose type is 3 gets approved_color.
     */
    private void setStatusIcon() {
        Integer typeById = LoadOrderStatusEnum.getTypeById(loadOrderModel.StatusId);
        if (typeById.intValue() == 1) {
            ImageViewCompat.setImageTintList(ivStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.loading_color)));
        } else if (typeById.intValue() == 2) {
            ImageViewCompat.setImageTintList(ivStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.enter_color)));
        } else if (typeById.intValue() == 3) {
            ImageViewCompat.setImageTintList(ivStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.approved_color)));
        } else if (typeById.intValue() == 4) {
            ImageViewCompat.setImageTintList(ivStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.exit_color)));
        } else {
            ImageViewCompat.setImageTintList(ivStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cancel_color)));
        }
    }

    /**
     * The outside listener is notified first, and then this fragment reloads its own data.
     */
    private void refreshDetails() {
        if (listener != null) {
            listener.refresh();
        }
        loadOrderDetails();
    }
}
