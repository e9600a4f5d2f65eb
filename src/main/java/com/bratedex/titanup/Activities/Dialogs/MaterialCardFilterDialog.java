/*
 * Bottom-anchored dialog for editing a MaterialCardInput filter: buyer, article and a from/to date
 * range. onCreate sets up the window, hides the buyer row for client users, and fills the labels
 * from the input's existing values. Row taps open BuyersDialog, ArticlesDialog or
 * DatePickerFragment; their callbacks write both the label and the matching input field in place.
 * Apply passes the current input object to the listener and closes. Clear swaps in a fresh input
 * and resets the labels. The context must be an AppCompatActivity, because every picker is shown
 * through its support fragment manager.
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
import com.bratedex.titanup.Modules.ArticleModel;
import com.bratedex.titanup.Modules.Input.MaterialCardInput;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.Modules.UserLoginModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.PartnerTypeEnum;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.Util;

import java.util.Date;

public class MaterialCardFilterDialog extends Dialog {

    /**
     * Used for string resources and cast to AppCompatActivity to reach the support fragment
     * manager.
     */
    private Context                                 context;
    @BindView(R.id.llBuyer)        LinearLayout     llBuyer;

    @BindView(R.id.tvBuyer)        TextView         tvBuyer;
    @BindView(R.id.tvProduct)      TextView         tvProduct;
    @BindView(R.id.tvDateFrom)     TextView         tvDateFrom;
    @BindView(R.id.tvDateTo)       TextView         tvDateTo;


    /**
     * This first instance only answers the isAdded check before the first date tap; each tap
     * replaces it.
     */
    private DatePickerFragment                      datePicker =                        new DatePickerFragment();
    private BuyersDialog                            buyersDialog;
    private ArticlesDialog articlesDialog;


    /**
     * The pickers change this object in place, so edits stay in it even when the dialog is closed
     * without Apply.
     */
    private MaterialCardInput                       input;
    private IFilterListener                         iFilterListener;
    private UserLoginModel                          user;




    public MaterialCardFilterDialog(Context context, MaterialCardInput input) {
        super(context);
        this.context =      context;
        this.input =        input;
    }


    public void setListener(IFilterListener iFilterListener) {
        this.iFilterListener =  iFilterListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_filter_material_card);
        ButterKnife.bind(this);

        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setWindowAnimations(R.style.DialogAnimation);



        // Read once and reused by deleteClicked to refill the client partner.
        user =                  AuthenticationUtil.getUser();

        // Client users cannot choose a buyer, so the buyer row is hidden.
        if (user.TypeId ==      UserTypeEnum.Client.value) {
            llBuyer.            setVisibility(View.GONE);
        }

        // Each label is overwritten only when its value is present; otherwise it keeps the
        // layout's text.
        if (input.ClientId.Value        != null) {
            tvBuyer.            setText(input.ClientId.Value);
        }
        if (input.ArticleId.Value != null) {
            tvProduct.          setText(input.ArticleId.Value);
        }
        if (input.From       != null) {
            tvDateFrom.         setText(Util.formatDateDMY(input.From));
        }
        if (input.To             != null) {
            tvDateTo.           setText(Util.formatDateDMY(input.To));
        }
    }

    @Optional
    @OnClick(R.id.rlBuyer)
    public void buyerClicked(){
        buyersDialog =                  BuyersDialog.newInstance(null, PartnerTypeEnum.Buyer.value);
        // The selected partner's Id and Name both go into ClientId; the Name is what onCreate
        // shows when the filter is opened again.
        buyersDialog.                   setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object object) {
                PartnerModel partnerModel =     (PartnerModel) object;
                tvBuyer.setText(                partnerModel.Name);
                input.ClientId.Key =            partnerModel.Id;
                input.ClientId.Value =          partnerModel.Name;
            }
        });
        if (!buyersDialog.                              isAdded()) {
            // Shown with Util's animated fragment transaction on the activity's support fragment
            // manager, with an empty tag.
            buyersDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context)
                    .                                               getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.rlCreated)
    public void createdClicked(){
        // The rlCreated row opens the article picker; the chosen article's Id and Title go into
        // ArticleId and the product label.
        articlesDialog =                  ArticlesDialog.newInstance();
        articlesDialog.                   setListener(new IFilterListener() {
            @Override
            public void getNewValue(Object object) {
                ArticleModel                articleModel =     (ArticleModel) object;
                tvProduct.setText(          articleModel.Title);
                input.ArticleId.Key =       articleModel.Id;
                input.ArticleId.Value =     articleModel.Title;
            }
        });
        if (!articlesDialog.                              isAdded()) {
            articlesDialog.show(Util.getAnimatedFragmentTransaction(((AppCompatActivity) context)
                    .                                               getSupportFragmentManager().beginTransaction()), "");
        }
    }

    @Optional
    @OnClick(R.id.rlDateFrom)     public void dateFromClicked() {
        // The field points at the last picker shown, so a second date tap while it is still added
        // opens nothing.
        if (!datePicker.isAdded()) {
            datePicker =            new DatePickerFragment();
            datePicker.             show(((AppCompatActivity) context).getSupportFragmentManager(), "datePicker");
            datePicker.             setDateFromAndTo(null, null);
            datePicker.             setListener(new IFilterListener() {
                @Override
                public void         getNewValue(Object object) {
                    // The picked Date is formatted as a day-month-year string for the label, then
                    // converted back through formatDate and formatDateInput to get the input's
                    // value.
                    String newDate =                Util.dateFormatDMY((Date) object);
                    input.From =                           Util.formatDateInput(Util.formatDate(newDate));
                    tvDateFrom.                     setText(newDate);
                }
            });
        }
    }

    @Optional
    @OnClick(R.id.rlDateTo)       public void dateToClicked() {
        if (!datePicker.            isAdded()) {
            datePicker =            new DatePickerFragment();
            datePicker.             show(((AppCompatActivity) context).getSupportFragmentManager(), "datePicker");
            datePicker.             setDateFromAndTo(null, null);
            datePicker.             setListener(new IFilterListener() {
                @Override
                public void         getNewValue(Object object){
                    String newDate =                Util.dateFormatDMY((Date) object);
                    // Same flow as dateFromClicked, but it writes input.To and the to-date label.
                    input.To =                             Util.formatDateInput(Util.formatDate(newDate));
                    tvDateTo.                       setText(newDate);
                }
            });
        }
    }

    @Optional
    @OnClick(R.id.tvApply)
    public void applyClicked(){
        // Hands over the same input object the pickers edited, which is the constructor's instance
        // unless Clear replaced it.
        iFilterListener.                getNewValue(input);
        dismiss();
    }

    @Optional
    @OnClick(R.id.tvClear)
    public void deleteClicked(){
        // Replaces rather than resets the input, so the object given to the constructor is no
        // longer touched by later edits.
        input =                         new MaterialCardInput();

        // A client user's own partner is put back as the buyer, since that user has no buyer row
        // for choosing one.
        if (user.TypeId == UserTypeEnum.Client.value) {
            input.ClientId.Key =            user.Partner.Id;
            input.ClientId.Value =          user.Partner.Name;
        }

        clearFunction();

    }

    @Optional
    @OnClick(R.id.tvClose)
    public void closeClicked(){
        // Closes without calling the listener; field changes already made to input stay in it.
        dismiss();
    }

    private void clearFunction() {
        // The buyer and product labels go back to the select prompt, and the date labels show
        // whatever the fresh input holds.
        tvBuyer.setText(    context.getString(R.string.select));
        tvProduct.setText(  context.getString(R.string.select));
        tvDateFrom.setText( Util.formatDateDMY(             input.From));
        tvDateTo.setText(   Util.formatDateDMY(             input.To));
    }

}
