/*
 * Shows a form for assigning a transporter, driver and vehicle to one load order, with trailer and
 * trailer-truck codes, and sends it to the server. The order arrives through the arguments bundle
 * in newInstance. BaseFragment.onCreateView then calls setupViewOfFragment, which inflates the
 * form into baseContainer and pre-fills the labels and the request from the order's existing
 * assignments. Each picker row opens a dialog whose callback updates both its label and the
 * matching id in the shared request object. Save completes the request from the order and the
 * trailer fields and submits it; on a true result it refreshes the listener and navigates back.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Activities.Dialogs.BuyersDialog;
import com.bratedex.titanup.Activities.Dialogs.DriversDialog;
import com.bratedex.titanup.Activities.Dialogs.VehiclesDialog;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.DriverModel;
import com.bratedex.titanup.Modules.Input.AssignToTransporterInput;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.Modules.VehicleModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.ContainerLinearLayout;
import com.bratedex.titanup.Utilities.Enums.PartnerTypeEnum;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

import java.util.ArrayList;

public class AssignTransporterFragment extends BaseFragment {

    /**
     * Form layout inflated in setupViewOfFragment and added as a child of BaseFragment's
     * baseContainer.
     */
    public View contentView;
    /**
     * Filled by AssignTransporterFragment_ViewBinding when ButterKnife.bind runs; the text and
     * image fields use optional lookups, so they stay null if the layout lacks their id.
     */
    @BindView(R.id.llTransporter)
    ContainerLinearLayout llTransporter;
    @BindView(R.id.tvTransporter)
    ValidateTextView tvTransporter;
    @BindView(R.id.ivTransporter)
    ImageView ivTransporter;
    @BindView(R.id.llDriver)
    ContainerLinearLayout llDriver;
    @BindView(R.id.tvDriver)
    ValidateTextView tvDriver;
    @BindView(R.id.ivDriver)
    ImageView ivDriver;
    @BindView(R.id.llVehicle)
    ContainerLinearLayout llVehicle;
    @BindView(R.id.tvVehicle)
    ValidateTextView tvVehicle;
    @BindView(R.id.ivVehicle)
    ImageView ivVehicle;
    @BindView(R.id.etTrailer)
    ValidateEditText etTrailer;
    @BindView(R.id.etTrailerTruck)
    ValidateEditText etTrailerTruck;

    /**
     * The order passed to newInstance; its Id and any existing transporter, driver and vehicle
     * seed the request.
     */
    private LoadOrderModel order;
    /**
     * Request object shared by setup, the three picker callbacks and assignTransporter; ids stay
     * at their defaults until an existing assignment or a picker fills them.
     */
    private AssignToTransporterInput input;
    private VehiclesDialog vehiclesDialog;
    private DriversDialog driversDialog;
    private BuyersDialog buyersDialog;

    /**
     * Bundle key shared by newInstance (write) and setupViewOfFragment (read).
     */
    private static String keyOrderModel = "orderModel";
    private UserLoginModel user;
    /**
     * Fields handed to ErrorHandling so server validation errors can be shown on the trailer
     * inputs; setup fills it.
     */
    private ArrayList<ValidateView> validateTextViews = new ArrayList<>();
    /**
     * Hides BaseFragment's public context field; it is set in setupViewOfFragment, which runs
     * before setupToolbar reads it.
     */
    private Context context;
    /**
     * Optional callback; stays null unless setListener is called, in which case a successful save
     * triggers its refresh.
     */
    private IRefreshListener listener;

    /**
     * The order must be Serializable because it travels in the arguments bundle and is read back
     * by setupViewOfFragment.
     */
    public static AssignTransporterFragment newInstance(LoadOrderModel order) {
        Bundle args = new Bundle();
        args.putSerializable(keyOrderModel, order);
        AssignTransporterFragment fragment = new AssignTransporterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Called from BaseFragment.onCreateView after baseContainer is bound and baseActivity is set,
     * and before setupToolbar.
     */
    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        // Inflated with no parent, so the layout params on the next line are set by hand to fill
        // the container.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_assign_transporter, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        // Binding must come before setup, which writes to the bound text views.
        ButterKnife.bind(this, contentView);

        context = getContext();
        input = new AssignToTransporterInput();
        user = AuthenticationUtil.getUser();
        // Requires that the fragment was created through newInstance; otherwise getArguments
        // returns null here.
        order = (LoadOrderModel) getArguments().getSerializable(keyOrderModel);
        setup();
    }

    /**
     * Copies each existing assignment into both its label and the request id; a null relation
     * leaves its label and id untouched. The vehicle label shows its Code rather than a name.
     */
    public void setup() {
        if (order.Transporter != null) {
            tvTransporter.setText(order.Transporter.Name);
            input.TransporterId = order.Transporter.Id;
        }
        if (order.Driver != null) {
            tvDriver.setText(order.Driver.Name);
            input.DriverId = order.Driver.Id;
        }
        if (order.Vehicle != null) {
            tvVehicle.setText(order.Vehicle.Code);
            input.VehicleId = order.Vehicle.Id;
        }

        // Appends to the list, so each call to setup would add the two trailer fields again.
        validateTextViews.add(etTrailer);
        validateTextViews.add(etTrailerTruck);
        load();
    }

    public void load() {

    }

    /**
     * Shows the progress dialog, completes the request and submits it; both callbacks dismiss the
     * dialog before doing anything else.
     */
    public void assignTransporter() {

        // The isAdded check keeps the shared progress dialog instance from being shown a second
        // time while it is already up.
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }

        // Filled at submit time so the latest trailer text is sent; the three ids were set earlier
        // by setup or the pickers.
        input.LoadOrderId = order.Id;
        input.TrailerCode = etTrailer.getText();
        input.TrailerTruckCode = etTrailerTruck.getText();

        OrdersService.assignToTransporter(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                progressBarDialog.dismiss();
                // The result is cast to boolean; on false the form stays open with no message.
                if ((boolean) result) {
                    if (listener != null) {
                        listener.refresh();
                    }
                    // The listener refresh runs before navigating back, so the previous screen is
                    // told to reload first.
                    baseActivity.onBackPressed();
                }

            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                // Passes the trailer fields for field-level errors, false, and no no-network retry
                // listener.
                ErrorHandling.handlingError(context, error, validateTextViews, false, null);

            }
        });
    }


    /**
     * Creates a new dialog on every tap, passing the current transporter id and the transporter
     * partner type value.
     */
    @Optional
    @OnClick(R.id.llTransporter)
    public void transporterListener() {
        buyersDialog = BuyersDialog.newInstance(input.TransporterId, PartnerTypeEnum.Transporter.value);
        buyersDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                // The dialog must deliver a PartnerModel; the label and request id are updated
                // together so they stay in step.
                PartnerModel selectedPartner = (PartnerModel) value;
                tvTransporter.setText(selectedPartner.Name);
                input.TransporterId = selectedPartner.Id;
            }
        });

        if (!buyersDialog.isAdded()) {
            buyersDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.llDriver)
    public void driverListener() {
        // Same pattern as the transporter picker, seeded with the current driver id and expecting
        // a DriverModel back.
        driversDialog = DriversDialog.newInstance(input.DriverId);
        driversDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                DriverModel selectedDriver = (DriverModel) value;
                tvDriver.setText(selectedDriver.Name);
                input.DriverId = selectedDriver.Id;
            }
        });

        if (!driversDialog.isAdded()) {
            driversDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }


    @Optional
    @OnClick(R.id.llVehicle)
    public void vehicleListener() {
        // Same pattern again, seeded with the current vehicle id; the label uses the vehicle's
        // Code, matching setup.
        vehiclesDialog = VehiclesDialog.newInstance(input.VehicleId);
        vehiclesDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                VehicleModel selectedVehicle = (VehicleModel) value;
                tvVehicle.setText(selectedVehicle.Code);
                input.VehicleId = selectedVehicle.Id;
            }
        });

        if (!vehiclesDialog.isAdded()) {
            vehiclesDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }


    /**
     * Submits on every tap; there is no local check of the selections before sending.
     */
    @Optional
    @OnClick(R.id.btnSave)
    public void saveListener() {
        assignTransporter();
    }


    /**
     * Goes through backClick so the keyboard is hidden before leaving.
     */
    @Optional
    @OnClick(R.id.btnCancel)
    public void cancelListener() {
        backClick();
    }

    /**
     * Tapping the form background dismisses the keyboard opened by the trailer fields.
     */
    @Optional
    @OnClick(R.id.llContainer)
    public void containerListener() {
        Util.hideKeyboard(etTrailer);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        // Reads this class's own context field, which is set because setupViewOfFragment runs
        // before setupToolbar.
        tvScreenTitle.setText(context.getString(R.string.assign_to_transporter));
    }

    @Override
    public void backClick() {
        // The base backClick is empty; this override hides the keyboard and then pops the screen
        // through the activity.
        super.backClick();
        Util.hideKeyboard(etTrailer);
        baseActivity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // The base implementation hides the keyboard through its own hidden edit text.
        super.onDestroyView();
    }
}
