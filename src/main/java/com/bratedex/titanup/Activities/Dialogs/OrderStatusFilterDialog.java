/*
 * Bottom-anchored filter dialog that edits an OrderStatusInput. The buyer row opens BuyersDialog
 * and the date row opens a DatePickerFragment, and both write straight into the input object.
 * Apply hands that object to the listener and closes the dialog; Clear swaps in a fresh input and
 * resets the labels; Close only dismisses. Because each pick changes the input as it is made,
 * closing without Apply does not undo those changes.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Fragments.DatePickerFragment;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.Input.OrderStatusInput;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.PartnerTypeEnum;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.Util;

import java.util.Date;

public class OrderStatusFilterDialog extends Dialog {
    private Context context;
    private OrderStatusInput input;
    private UserLoginModel user;

    private DatePickerFragment datePicker = new DatePickerFragment();
    private IFilterListener iFilterListener;
    private BuyersDialog buyersDialog;

    /**
     * Must be called before the user can press Apply, because applyClicked calls the listener
     * without a null check.
     */
    public void setListener(IFilterListener iFilterListener) {
        this.iFilterListener = iFilterListener;
    }

    /*
        [ initialize views ]
     */
    @BindView(R.id.tvBuyer)
    TextView tvBuyer;
    @BindView(R.id.tvDateFrom)
    TextView tvDateFrom;
    @BindView(R.id.llBuyer)
    LinearLayout llBuyer;

    /**
     * The input is used and changed in place, not copied. Its ClientId must be non-null, since
     * onCreate and the buyer picker dereference it.
     */
    public OrderStatusFilterDialog(Context context, OrderStatusInput input) {
        super(context);
        this.context = context;
        this.input = input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_order_status);

        ButterKnife.bind(this);
        // The window is full width and only as tall as its content, sits at the bottom and has a
        // transparent background, so only the layout's own background shows.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DialogAnimation);

        user = AuthenticationUtil.getUser();

        // Client users do not choose a buyer, so the buyer row is hidden.
        if (user.TypeId == UserTypeEnum.Client.value) {
            llBuyer.setVisibility(View.GONE);
        }

        if (input.ClientId.Value != null) {
            tvBuyer.setText(input.ClientId.Value);
        }

        if (input.From != null) {
            tvDateFrom.setText(Util.formatDateDMY(input.From));
        }
    }

    @OnClick(R.id.rlBuyer)
    @Optional
    public void buyerClicked() {
        buyersDialog = BuyersDialog.newInstance(null, PartnerTypeEnum.Buyer.value);
        buyersDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object value) {
                PartnerModel item = (PartnerModel) value;
                tvBuyer.setText(item.Name);
                input.ClientId.Key = item.Id;
                input.ClientId.Value = item.Name;
            }
        });

        // A new BuyersDialog is made on every tap, so this check runs on the new instance. The
        // context must be an AppCompatActivity for the cast to succeed.
        if (!buyersDialog.isAdded())
            buyersDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()), "");
    }

    @OnClick(R.id.rlDateFrom)
    @Optional
    public void dateFromClicked() {
        // This checks the previous picker, so a tap while one is still showing opens nothing. The
        // chosen Date is formatted as a day-month-year string for the label, then passed back
        // through formatDate and formatDateInput to give the stored From value.
        if (!datePicker.isAdded()) {
            datePicker = new DatePickerFragment();
            datePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "datePicker");
            datePicker.setDateFromAndTo(null, null);
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object value) {
                    String dateString = Util.dateFormatDMY((Date) value);
                    input.From = Util.formatDateInput(Util.formatDate(dateString));
                    tvDateFrom.setText(dateString);
                }
            });

        }
    }

    @OnClick(R.id.tvApply)
    @Optional
    public void applyClicked() {
        iFilterListener.getNewValue(input);
        dismiss();
    }

    @OnClick(R.id.tvClear)
    @Optional
    public void deleteClicked() {
        // This replaces the input rather than clearing it, so the object the caller passed in
        // keeps its old values. For a client user the buyer is refilled from the user's own
        // partner, because that row is hidden and cannot be set.
        input = new OrderStatusInput();

        if (user.TypeId == UserTypeEnum.Client.value){
            input.ClientId.Key = user.Partner.Id;
            input.ClientId.Value = user.Partner.Name;
        }

        clearFunction();
    }

    @OnClick(R.id.tvClose)
    @Optional
    public void closeClicked() {
        dismiss();
    }

    private void clearFunction() {
        tvBuyer.setText(context.getString(R.string.select));
        tvDateFrom.setText(Util.formatDateDMY(input.From));
    }
}
