/*
 * Lets the user change the vehicle, trailer code and trailer truck code of a load order. The order
 * arrives in the arguments. setup shows its transporter and driver when they are named and seeds a
 * ChangePlatesInput with the current vehicle and codes, and the vehicle picker updates that input.
 * Saving copies the two text fields into the input, sends it through
 * OrdersService.changeVehicleMeta, and on a true result calls the optional IRefreshListener and
 * goes back. Errors go to ErrorHandling together with the two trailer fields.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.bratedex.titanup.Modules.Input.ChangePlatesInput;
import com.bratedex.titanup.Modules.LoadOrderModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.Modules.VehicleModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.ContainerLinearLayout;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

import java.util.ArrayList;

public class ChangePlatesFragment extends BaseFragment {

    public View contentView;
    private Context context;
    private LoadOrderModel order;
    private UserLoginModel user;

    //Dialogs
    private BuyersDialog buyersDialog;
    private DriversDialog driversDialog;
    private VehiclesDialog vehiclesDialog;

    /**
     * Optional receiver whose refresh is called after a successful save, just before going back.
     */
    private IRefreshListener listener;

    @BindView(R.id.llTransporter) LinearLayout llTransporter;
    @BindView(R.id.tvTransporter) ValidateTextView tvTransporter;
    @BindView(R.id.llDriver) LinearLayout llDriver;
    @BindView(R.id.tvDriver) ValidateTextView tvDriver;
    @BindView(R.id.ivVehicle) ImageView ivVehicle;
    @BindView(R.id.tvVehicle) ValidateTextView tvVehicle;
    @BindView(R.id.llVehicle) ContainerLinearLayout llVehicle;
    @BindView(R.id.etTrailer) ValidateEditText etTrailer;
    @BindView(R.id.etTrailerTruck) ValidateEditText etTrailerTruck;
    /**
     * The views handed to ErrorHandling on a failed save; only the two trailer fields are added.
     */
    private ArrayList<ValidateView> validateTextViews = new ArrayList<>();

    /**
     * Request built across the screen: setup seeds it, the vehicle picker overwrites vehicleId,
     * and changePlates fills the order id and both codes just before sending.
     */
    private ChangePlatesInput input;
    private static String keyOrderModel = "orderModel";


    public static ChangePlatesFragment newInstance(LoadOrderModel order){
        Bundle args = new Bundle();
        args.putSerializable(keyOrderModel, order);

        ChangePlatesFragment fragment = new ChangePlatesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(IRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_change_plates, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);

        context = getContext();

        input = new ChangePlatesInput();
        user = AuthenticationUtil.getUser();
        // The arguments are read without a null check, so this fragment has to be created through
        // newInstance.
        order = (LoadOrderModel) getArguments().getSerializable(keyOrderModel);

        setup();
    }

    public void setup() {
        // Transporter and driver are display-only, and their rows are hidden when no name is
        // present.
        if (order.Transporter != null && !TextUtils.isEmpty(order.Transporter.Name)){
            llTransporter.setVisibility(View.VISIBLE);
            tvTransporter.setText(order.Transporter.Name);
        }
        else
            llTransporter.setVisibility(View.GONE);

        if (order.Driver != null && !TextUtils.isEmpty(order.Driver.Name)){
            llDriver.setVisibility(View.VISIBLE);
            tvDriver.setText(order.Driver.Name);
        }else
            llDriver.setVisibility(View.GONE);

        if (order.Vehicle != null){
            // Seeding vehicleId means a save without opening the picker keeps the current vehicle;
            // the picker is also opened with this id.
            tvVehicle.setText(order.Vehicle.getCodeAndWeight());
            input.vehicleId = order.Vehicle.Id;
        }

        if (order.TrailerCode != null){
            etTrailer.setText(order.TrailerCode);
            // The seeded codes are replaced by the field text in changePlates, so for the request
            // only the setText here matters.
            input.trailerCode = order.TrailerCode;
        }

        if (order.TrailerTruckCode != null){
            etTrailerTruck.setText(order.TrailerTruckCode);
            input.trailerTruckCode = order.TrailerTruckCode;
        }

        // Only these two fields are passed to ErrorHandling.
        validateTextViews.add(etTrailer);
        validateTextViews.add(etTrailerTruck);

        load();
    }

    public void load() {

    }

    public void changePlates(){
        if (!progressBarDialog.isAdded()){
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }

        // The id and codes are read at send time, so edits made after setup are included.
        input.loadOrderId = order.Id;
        input.trailerCode = etTrailer .getText();
        input.trailerTruckCode = etTrailerTruck.getText();

        OrdersService.changeVehicleMeta(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                progressBarDialog.dismiss();
                // The result is cast to boolean; a false result only closes the progress dialog
                // and keeps the user on the screen.
                boolean response = (boolean)result;
                if(response == true){
                    if (listener != null) {
                        listener.refresh();
                    }
                    baseActivity.onBackPressed();
                }
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, error, validateTextViews, false, null);
            }
        });
    }

    @OnClick(R.id.llVehicle)
    @Optional
    public void vehicleListener(){
        // A pick updates the label and vehicleId, but nothing is sent until Save.
        vehiclesDialog = VehiclesDialog.newInstance(input.vehicleId);

        vehiclesDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object source) {
                VehicleModel vehicle = (VehicleModel) source;
                tvVehicle.setText(vehicle.getCodeAndWeight());
                input.vehicleId = vehicle.Id;
            }
        });

        if (!vehiclesDialog.isAdded()){
            vehiclesDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @OnClick(R.id.llSave)
    @Optional
    public void saveListener(){
        changePlates();
    }

    @OnClick(R.id.llCancel)
    @Optional
    public void cancelListener(){
        // Cancel reuses backClick, so it also hides the keyboard and leaves without saving.
        backClick();
    }

    @OnClick(R.id.svContainer)
    @Optional
    public void containerListener(){
        // Tapping the scroll container dismisses the keyboard.
        Util.hideKeyboard(etTrailer);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        tvScreenTitle.setText(context.getString(R.string.change_vehicle_plates));
    }

    @Override
    public void backClick() {
        super.backClick();
        // The keyboard is hidden before going back so it does not stay open over the previous
        // screen.
        Util.hideKeyboard(etTrailer);
        baseActivity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
