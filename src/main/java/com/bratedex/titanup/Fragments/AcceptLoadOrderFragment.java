/*
 * Sends an acceptance request for one load order, with driver, vehicle and trailer codes chosen on
 * a form. newInstance stores the order in the arguments; setupViewOfFragment inflates and binds
 * the layout, reads the order back, builds the request object and calls setup, which copies any
 * driver and vehicle already on the order into both the labels and the request. The driver and
 * vehicle pickers write their choices into that same request object. Save completes the request
 * and posts it through OrdersService; a true result refreshes the optional listener and goes back,
 * while an error is shown against the trailer fields.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Activities.Dialogs.DriversDialog;
import com.bratedex.titanup.Activities.Dialogs.VehiclesDialog;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.DriverModel;
import com.bratedex.titanup.Modules.Input.AcceptByTransporterInput;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.Modules.VehicleModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

import java.util.ArrayList;

public class AcceptLoadOrderFragment extends BaseFragment {
    public View contentView;
    private Context context;
    /**
     * Shared key: newInstance writes the order under it and setupViewOfFragment reads it back, so
     * both must use this same value.
     */
    private static String keyOrderModel = "orderModel";
    @BindView(R.id.tvDriver)
    ValidateTextView tvDriver;
    @BindView(R.id.tvVehicle)
    ValidateTextView tvVehicle;
    @BindView(R.id.etTrailer)
    ValidateEditText etTrailer;
    @BindView(R.id.etTrailerTruck)
    ValidateEditText etTrailerTruck;
    private DriversDialog driversDialog;
    private VehiclesDialog vehiclesDialog;
    /**
     * Views passed to ErrorHandling when the request fails; setup adds only the two trailer
     * fields, so the driver and vehicle labels are not included.
     */
    private ArrayList<ValidateView> validateTextViews = new ArrayList<>();

    private UserLoginModel user;
    /**
     * One request object shared by setup, both picker callbacks and acceptLoadOrder: the pickers
     * overwrite DriverId and VehicleId, and acceptLoadOrder fills the order id and trailer codes
     * just before sending.
     */
    private AcceptByTransporterInput input;

    private LoadOrderModel order;

    /**
     * Optional; when it is null, a successful accept still goes back but no other screen is told
     * to refresh.
     */
    private IRefreshListener listener;

    /**
     * The order travels through the arguments Bundle, so it must be Serializable and survives the
     * fragment being re-created by the system.
     */
    public static AcceptLoadOrderFragment newInstance(LoadOrderModel loadOrder) {
        Bundle args = new Bundle();
        args.putSerializable(keyOrderModel, loadOrder);
        AcceptLoadOrderFragment fragment = new AcceptLoadOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        // Inflated without a parent, so the layout params are set by hand on the next line to make
        // the form fill baseContainer.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_accept_load_order, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        // Binding has to follow inflation and precede setup, because setup writes to the bound
        // text views.
        ButterKnife.bind(this, contentView);
        context = getContext();

        input = new AcceptByTransporterInput();
        user = AuthenticationUtil.getUser();
        // If the fragment was created without newInstance, getArguments() returns null and this
        // line throws a NullPointerException.
        order = (LoadOrderModel) getArguments().getSerializable(keyOrderModel);

        setup();
    }

    public void setup() {
        // Prefill: a driver or vehicle already on the order is shown and copied into the request,
        // so saving without opening a picker keeps it.
        if (order.Driver != null) {
            tvDriver.setText(order.Driver.Name);
            input.DriverId = order.Driver.Id;
        }
        if (order.Vehicle != null) {
            tvVehicle.setText(order.Vehicle.Code);
            input.VehicleId = order.Vehicle.Id;
        }
        validateTextViews.add(etTrailer);
        validateTextViews.add(etTrailerTruck);
        load();
    }

    public void load() {
    }

    public void acceptLoadOrder() {
        // The isAdded check stops the shared progress dialog from being shown a second time while
        // it is already on screen.
        if (!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");

        // The order id and trailer texts are read at send time, so whatever is typed when Save is
        // tapped is what gets sent.
        input.LoadOrderId = order.Id;
        input.TrailerCode = etTrailer.getText();
        input.TrailerTruckCode = etTrailerTruck.getText();
        OrdersService.acceptByTransporter(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                // The callback object must be a Boolean. A false result only dismisses progress
                // and leaves the form open.
                if ((boolean) object) {
                    if (listener != null) {
                        listener.refresh();
                    }
                    baseActivity.onBackPressed();
                }
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                // Progress is dismissed first, then the error is mapped onto the trailer fields
                // held in validateTextViews.
                ErrorHandling.handlingError(context, error, validateTextViews, false, null);
            }
        });
    }

    @Optional
    @OnClick(R.id.llDriver)
    public void driverListener() {
        // A new dialog is built on each tap and given the current DriverId; its callback casts the
        // result to DriverModel and updates the label and the request together so they never
        // disagree.
        driversDialog = DriversDialog.newInstance(input.DriverId);
        driversDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object object) {
                DriverModel driver = (DriverModel) object;
                tvDriver.setText(driver.Name);
                input.DriverId = driver.Id;
            }
        });
        if (!driversDialog.isAdded())
            driversDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
    }

    @Optional
    @OnClick(R.id.llVehicle)
    public void vehicleListener() {
        // Same pattern as the driver picker: the current VehicleId goes in, and the chosen
        // VehicleModel's Code is shown while its Id is stored in the request.
        vehiclesDialog = VehiclesDialog.newInstance(input.VehicleId);
        vehiclesDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object object) {
                VehicleModel vehicleModel = (VehicleModel) object;
                tvVehicle.setText(vehicleModel.Code);
                input.VehicleId = vehicleModel.Id;
            }
        });
        if (!vehiclesDialog.isAdded())
            vehiclesDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
    }

    @Optional
    @OnClick(R.id.btnSave)
    public void saveListener() {
        acceptLoadOrder();
    }

    @Optional
    @OnClick(R.id.btnCancel)
    public void cancelListener() {
        backClick();
    }

    @Optional
    @OnClick(R.id.llContainer)
    public void containerListener() {
        // Tapping the background container hides the soft keyboard, using etTrailer as the view
        // passed to the helper.
        Util.hideKeyboard(etTrailer);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);

        tvScreenTitle.setText(getString(R.string.accept_load_order));
    }

    @Override
    public void backClick() {
        super.backClick();
        // The keyboard is hidden before popping, so it does not stay open over the previous
        // screen.
        Util.hideKeyboard(etTrailer);
        baseActivity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
