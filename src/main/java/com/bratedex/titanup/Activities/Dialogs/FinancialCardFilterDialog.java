/*
 * Bottom-anchored dialog for editing the buyer and date range of a MaterialCardInput, which it
 * returns through IFilterListener on Apply. onCreate fills the rows from the input it was given,
 * and the buyer and date pickers write straight into that same object. Clear swaps in a fresh
 * instance, so later edits no longer reach the caller's object. Client users do not see the buyer
 * row, and Clear puts their own partner back as the client.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.Fragments.DatePickerFragment;
import com.bratedex.titanup.Listeners.IFilterListener;
import com.bratedex.titanup.Modules.Input.MaterialCardInput;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.PartnerTypeEnum;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.Util;

import java.util.Date;

public class FinancialCardFilterDialog extends Dialog {

    private BuyersDialog buyersDialog;
    /**
     * Both date rows share this one picker slot; while a picker is showing, isAdded stops either
     * row from opening another.
     */
    private DatePickerFragment datePicker = new DatePickerFragment();
    private Context context;
    private IFilterListener iFilterListener;
    private MaterialCardInput input;
    private UserLoginModel user;

    @BindView(R.id.tvBuyer)
    TextView tvBuyer;
    @BindView(R.id.tvDateFrom)
    TextView tvDateFrom;
    @BindView(R.id.tvDateTo)
    TextView tvDateTo;
    @BindView(R.id.llBuyer)
    LinearLayout llBuyer;

    public FinancialCardFilterDialog(Context context, MaterialCardInput input) {
        super(context);
        this.context = context;
        this.input = input;
    }

    public void setListener(IFilterListener iFilterListener){
        this.iFilterListener = iFilterListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter_financial_card);
        ButterKnife.bind(this);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DialogAnimation);

        // The logged-in user is read once here and reused by deleteClicked, so Clear relies on
        // onCreate having run.
        user = AuthenticationUtil.getUser();
        if(user.TypeId == UserTypeEnum.Client.value)
            llBuyer.setVisibility(View.GONE);

        // input.ClientId must not be null; only a set buyer name replaces the row's default text.
        if(input.ClientId.Value != null)
            tvBuyer.setText(input.ClientId.Value);

        if(input.From != null)
            tvDateFrom.setText(Util.formatDateDMY(input.From));

        if(input.To != null)
            tvDateTo.setText(Util.formatDateDMY(input.To));
    }

    @Optional
    @OnClick(R.id.rlBuyer)
    public void buyerClicked(){
        // Opens the buyer picker with no preselection; the chosen partner's id and name become the
        // key and value of ClientId.
        buyersDialog = BuyersDialog.newInstance(null, PartnerTypeEnum.Buyer.value);
        buyersDialog.setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object model) {
                PartnerModel partner = (PartnerModel)model;
                tvBuyer.setText(partner.Name);
                input.ClientId.Key = partner.Id;
                input.ClientId.Value = partner.Name;
            }
        });

        if(!buyersDialog.isAdded())
            buyersDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()),"");
    }

    @Optional
    @OnClick(R.id.rlDateFrom)
    public void dateFromClicked(){
        if(!datePicker.isAdded()){
            datePicker = new DatePickerFragment();
            datePicker.show(((AppCompatActivity)context).getSupportFragmentManager(), "datePicker");
            datePicker.setDateFromAndTo(null,null);
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object date) {
                    String dateStr = Util.dateFormatDMY((Date)date);
                    input.From = Util.formatDateInput(Util.formatDate(dateStr));
                    tvDateFrom.setText(dateStr);
                }
            });
        }
    }

    @Optional
    @OnClick(R.id.rlDateTo)
    public void dateToClicked(){
        if(!datePicker.isAdded()){
            datePicker = new DatePickerFragment();
            datePicker.show(((AppCompatActivity)context).getSupportFragmentManager(), "datePicker");
            datePicker.setDateFromAndTo(null,null);
            // Mirrors the from-date flow but writes input.To and tvDateTo.
            datePicker.setListener(new IFilterListener() {
                @Override
                public void getNewValue(Object date) {
                    String dateStr = Util.dateFormatDMY((Date)date);
                    input.To = Util.formatDateInput(Util.formatDate(dateStr));
                    tvDateTo.setText(dateStr);
                }
            });
        }
    }

    /**
     * Hands over the current input object, whether edited in place or replaced by Clear;
     * setListener must have been called first.
     */
    @Optional
    @OnClick(R.id.tvApply)
    public void applyClicked(){
        iFilterListener.getNewValue(input);
        dismiss();
    }

    @Optional
    @OnClick(R.id.tvClear)
    public void deleteClicked(){
        // A new instance leaves the constructor's object as it was last edited; only Apply
        // delivers this one.
        input = new MaterialCardInput();
        if(user.TypeId == UserTypeEnum.Client.value){
            input.ClientId.Key = user.Partner.Id;
            input.ClientId.Value = user.Partner.Name;
        }
        clearFunction();
    }

    @Optional
    @OnClick(R.id.tvClose)
    public void closeClicked(){
        dismiss();
    }

    /**
     * Resets the buyer text to the select prompt and shows whatever From and To the new input
     * holds.
     */
    private void clearFunction(){
        tvBuyer.setText(context.getString(R.string.select));
        tvDateFrom.setText(Util.formatDateDMY(input.From));
        tvDateTo.setText(Util.formatDateDMY(input.To));
    }
}
