/*
 * Collects a delivery date and time for copying an existing sales order, sends the copy request,
 * and reports the new order's id back through an IFilterListener. The source order id travels in
 * the fragment arguments and is copied into a CloneSalesOrdersInput when the view is set up. The
 * date and time pickers then fill that same input as the user chooses. On success the listener
 * gets the new id and the screen goes back; on failure the two validated fields are passed to
 * error handling together with the error.
 */
package com.bratedex.titanup.Fragments;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.Input.CloneSalesOrdersInput;
import com.bratedex.titanup.Modules.OrderModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.OrdersService;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateTextView;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CloneSalesOrderFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the source sales order id.
     */
    private static String keySalesOrderId = "salesOrderId";
    public View contentView;
    @BindView(R.id.tvDeliveryDate)
    ValidateTextView tvDeliveryDate;

    @BindView(R.id.tvDeliveryTime)
    ValidateTextView tvDeliveryTime;

    private Context context;
    private Integer salesOrderId;
    private CloneSalesOrdersInput input;
    private IFilterListener listener;
    /**
     * The delivery date and time views, handed to error handling when the clone request fails.
     */
    private ArrayList<ValidateView> validateTextViews = new ArrayList<>();

    private DatePickerFragment datePicker = new DatePickerFragment();
    private TimePickerDialog picker;

    public static CloneSalesOrderFragment newInstance(Integer salesOrderId) {
        Bundle args = new Bundle();
        // putInt unboxes the Integer, so salesOrderId must not be null.
        args.putInt(keySalesOrderId, salesOrderId);
        CloneSalesOrderFragment fragment = new CloneSalesOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(IFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_sales_clone,null,false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this,contentView);
        context = getContext();
        // Reads the id stored by newInstance; getInt gives 0 if the key is absent.
        salesOrderId = getArguments().getInt(keySalesOrderId);
        input = new CloneSalesOrdersInput();
        input.salesOrderId = salesOrderId;
        setup();
    }

    public void setup(){
        validateTextViews.add(tvDeliveryDate);
        validateTextViews.add(tvDeliveryTime);
        load();
    }

    @OnClick({R.id.llDeliveryDate})
    @Optional
    public void deliveryDateListener(){
        // Only one date picker at a time: a tap while one is showing does nothing.
        if(!datePicker.isAdded()){
            datePicker = new DatePickerFragment();
            // show only commits a fragment transaction, so the range and listener set just after
            // it are in place before the dialog is built.
            datePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "datePicker");
            // Null bounds apply no minimum date and leave DatePickerFragment's default maximum.
            datePicker.setDateFromAndTo(null, null);
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object newValue) {
                    Date dateSelected =((Date)newValue);
                    // The chosen date goes through the Util formatters twice: once into
                    // input.deliveryDate for the request and once as the displayed text.
                    String date = Util.dateFormatDMY(dateSelected);
                    input.deliveryDate = Util.formatDateInput(Util.formatDate(date));
                    tvDeliveryDate.setText(Util.formatDate(date));

                }
            });
        }
    }

    @OnClick({R.id.llDeliveryTime})
    @Optional
    public void deliveryTimeListener(){
        final Calendar c = Calendar.getInstance();
        // The picker opens at the current hour and minute, in 24-hour mode.
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        picker = new TimePickerDialog(context,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                        // Only the minutes are zero-padded: 9 h 5 min shows as 9:05, and 14 h 30
                        // min as 14:30.
                        tvDeliveryTime.setText(sHour + ":" + (sMinute < 10 ? "0" : "") + sMinute);
                        input.deliveryHour = sHour;
                        input.deliveryMinutes = sMinute;
                    }
                }, hour, minute, true);
        picker.show();
    }

    @OnClick({R.id.btnClone})
    @Optional
    public void cloneListener(){
        cloneSalesOrder();
    }

    @OnClick({R.id.btnCancel})
    @Optional
    public void cancelListener(){
        backClick();
    }

    public void load(){

    }

    public void cloneSalesOrder(){
        // isAdded keeps repeated clone taps from showing the progress dialog twice.
        if(!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.
                    getSupportFragmentManager().beginTransaction()), "");

        OrdersService.cloneSalesOrder(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                OrderModel salesOrderResponse = (OrderModel) object;
                if (listener != null) {
                    // The listener receives the new order's Id, not the source order id.
                    listener.getNewValue(salesOrderResponse.Id);
                }
                backClick();
            }

            @Override
            public void onError(CustomError customError) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, customError, validateTextViews, false, null);
            }
        });
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        ivBack.setVisibility(View.VISIBLE);
        tvScreenTitle.setText(context.getString(R.string.clone_sales_order));
    }

    @Override
    public void backClick() {
        super.backClick();
        baseActivity.onBackPressed();
    }
}
