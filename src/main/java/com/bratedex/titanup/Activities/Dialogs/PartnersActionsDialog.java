/*
 * Bottom sheet of daily-limit actions for one partner. The Set action opens SetDailyLimitDialog,
 * and the Remove action sends a RemoveDailyLimitInput through PartnersService; in both cases
 * success calls the refresh listener and then closes this dialog. The Remove action is shown only
 * when the partner currently has a daily limit. setListener must be called before either action
 * can succeed, because the callbacks use the listener without a null check.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.Input.RemoveDailyLimitInput;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.PartnersService;

public class PartnersActionsDialog extends Dialog {

    private Context context;
    private PartnerModel partnerModel;
    private ProgressBarDialog progressBarDialog;

    private IRefreshListener iRefreshListener;

    public void setListener(IRefreshListener refreshListener) {
        this.iRefreshListener = refreshListener;
    }

    @BindView(R.id.llRemoveDailyLimit)
    LinearLayout llRemoveDailyLimit;
    @BindView(R.id.llSetDailyLimit)
    LinearLayout llSetDailyLimit;

    public PartnersActionsDialog(Context context, PartnerModel partnerModel) {
        super(context);
        this.context = context;
        this.partnerModel = partnerModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_partners_action);
        ButterKnife.bind(this);

        // The window is full width and only as tall as its content, sits at the bottom and has a
        // transparent background.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.DialogAnimation);

        progressBarDialog = new ProgressBarDialog();

        setUpViews();
    }

    /**
     * The Set action is always offered, and the Remove action only when DailyLimit is non-null.
     * For example, a partner with no limit sees just the Set row.
     */
    private void setUpViews() {
        //Set Daily Limit
        llSetDailyLimit.setVisibility(View.VISIBLE);

        //Remove Daily Limit
        if (partnerModel.DailyLimit != null) {
            llRemoveDailyLimit.setVisibility(View.VISIBLE);
        } else {
            llRemoveDailyLimit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cancelDialog)
    @Optional
    public void cancelDialogClicked() {
        this.dismiss();
    }

    @OnClick(R.id.llRemoveDailyLimit)
    @Optional
    public void removeDailyLimitClicked() {
        removeDailyLimit();
    }

    @OnClick(R.id.llSetDailyLimit)
    @Optional
    public void setDailyLimitClicked() {
        // The child dialog gets its own refresh listener, which passes the refresh on to this
        // dialog's listener and then closes this dialog as well.
        SetDailyLimitDialog setDailyLimit = new SetDailyLimitDialog(context, partnerModel);
        setDailyLimit.setListener(new IRefreshListener() {
            @Override
            public void refresh() {
                iRefreshListener.refresh();
                dismiss();
            }
        });
        setDailyLimit.show();
    }

    private void removeDailyLimit(){
        RemoveDailyLimitInput input = new RemoveDailyLimitInput();
        input.partnerId = partnerModel.Id;

        PartnersService.removeDailyLimit(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                // The service result is unboxed as a boolean. False leaves the dialog open with
                // nothing refreshed, and a null result would fail on unboxing.
                boolean res = (boolean) result;
                if (res) {
                    iRefreshListener.refresh();
                    dismiss();
                }
            }

            @Override
            public void onError(CustomError error) {
                // Errors go to the shared error handler with a retry callback, which repeats the
                // whole request for the same partner.
                ErrorHandling.handlingError(context, error, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        removeDailyLimit();
                    }
                });
            }
        });
    }
}
