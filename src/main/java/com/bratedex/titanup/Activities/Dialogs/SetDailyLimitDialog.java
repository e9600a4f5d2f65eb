/*
 * Small dialog that edits a partner's daily limit. The constructor stores the partner and removes
 * the title bar, and onCreate shows the current limit in the input. Pressing save copies the text
 * and sends it, with the partner id, to PartnersService.setDailyLimit. Only a true result
 * refreshes through the listener set with setListener and closes the dialog.
 */
package com.bratedex.titanup.Activities.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Listeners.IRefreshListener;
import com.bratedex.titanup.Modules.Input.SetDailyLimitInput;
import com.bratedex.titanup.Modules.PartnerModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.PartnersService;

public class SetDailyLimitDialog extends Dialog {
    private PartnerModel partnerModel;
    private Context context;
    private IRefreshListener iRefreshListener;
    @BindView(R.id.etInput)
    EditText etInput;
    /**
     * Holds the text from the last save press, so a retry after a network error resends that same
     * value even if the field has since changed.
     */
    private String value = "";

    public SetDailyLimitDialog(Context context, PartnerModel partnerModel) {
        super(context);
        // Window features must be requested before content is set, hence this call in the
        // constructor, ahead of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.partnerModel = partnerModel;
    }

    public void setListener(IRefreshListener listener) {
        this.iRefreshListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_daily_limit);
        ButterKnife.bind(this);
        // A transparent window background lets the layout's own shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A null limit leaves the input empty.
        if (partnerModel.DailyLimit != null) {
            etInput.setText(partnerModel.DailyLimit.toString());
        }
    }

    @OnClick(R.id.btnSave)
    public void saveListener() {
        value = etInput.getText().toString();
        setDailyLimit();
    }

    private void setDailyLimit() {
        SetDailyLimitInput setDailyLimitInput = new SetDailyLimitInput();
        setDailyLimitInput.partnerId = partnerModel.Id;
        // Sent as the raw input string with no parsing or trimming here; an empty field sends an
        // empty string.
        setDailyLimitInput.dailyLimit = value;
        PartnersService.setDailyLimit(setDailyLimitInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                Boolean isSuccess = (Boolean) response;
                // A false result leaves the dialog open and does nothing else.
                if (isSuccess) {
                    iRefreshListener.refresh();
                    dismiss();
                }
            }

            @Override
            public void onError(CustomError error) {
                // The retry calls setDailyLimit rather than saveListener, so it reuses the stored
                // value instead of rereading the field.
                ErrorHandling.handlingError(context, error, false, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        setDailyLimit();
                    }
                });
            }
        });
    }
}
