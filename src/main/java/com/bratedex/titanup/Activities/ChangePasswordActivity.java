/*
 * Changes the logged-in user's password. onCreate binds the views, and setup gives the three
 * fields hints and password input and collects them for field errors. Save shows the progress
 * dialog and sends the typed values through AccountService.changePassword; success stores the new
 * password, shows a toast and closes the screen, while an error closes the dialog and passes the
 * collected fields to ErrorHandling.
 */
package com.bratedex.titanup.Activities;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Activities.Dialogs.ProgressBarDialog;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Modules.Input.ChangePasswordInput;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.AccountService;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

/**
 * Screen that changes the logged-in user's password; opened from the profile.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * Set to the activity in onCreate; the request callbacks use it for the toast and the error
     * handling.
     */
    private Context context;
    /**
     * One dialog, built in setup, is reused for every save.
     */
    private ProgressBarDialog progressBarDialog;

    @BindView(R.id.vlOldPassword)
    ValidateEditText vlOldPassword;
    @BindView(R.id.vlNewPassword)
    ValidateEditText vlNewPassword;
    @BindView(R.id.vlConfirmPassword)
    ValidateEditText vlConfirmPassword;

    /**
     * Filled once in setup and handed to ErrorHandling, which shows field errors on these views.
     */
    private ArrayList<ValidateView> validateViews = new ArrayList<>();

    //region Attach context to wrap
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_change_password);
        // Binding must come before setup, which reads the bound fields; in the other order they
        // are still null.
        ButterKnife.bind(this);
        setup();
    }

    //region Setup
    private void setup(){
        progressBarDialog = new ProgressBarDialog();
        setupPasswordField(vlOldPassword, R.string.old_password);
        setupPasswordField(vlNewPassword, R.string.new_password);
        setupPasswordField(vlConfirmPassword, R.string.confirm_password);
        // The tags in the layout are the lower-cased server keys, so field errors land here.
        validateViews.add(vlOldPassword);
        validateViews.add(vlNewPassword);
        validateViews.add(vlConfirmPassword);
    }

    private void setupPasswordField(ValidateEditText field, int hint){
        field.setHint(getString(hint));
        // The password variation only takes effect together with the text class, so the typed
        // characters are masked.
        field.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
    //endregion

    //region Change password
    @OnClick(R.id.btnSave)
    public void onChangePasswordListener(){
        this.changePassword();
    }

    private void changePassword() {
        // The isAdded check keeps a second tap from adding the same dialog fragment again, which
        // the fragment manager rejects with an exception.
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getSupportFragmentManager().beginTransaction()), "");
        }
        // Kept final so the success callback stores exactly the password that was sent.
        final ChangePasswordInput input = new ChangePasswordInput();
        // Values are sent as typed, with no local checks, so an empty field or a confirmation that
        // differs from the new password is not caught here.
        input.OldPassword = vlOldPassword.getText();
        input.NewPassword = vlNewPassword.getText();
        input.ConfirmPassword = vlConfirmPassword.getText();
        //--- Call web service
        AccountService.changePassword(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                // The stored credential is used for the silent re-login, so it must follow the
                // new password.
                AuthenticationUtil.updatePassword(input.NewPassword);
                Util.createToastMessage(context, getString(R.string.password_changed));
                ChangePasswordActivity.this.finish();
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, error, validateViews, false, null);
            }
        });
    }
    //endregion

    @OnClick(R.id.llMainView)
    public void onMainClickListener(){
        Util.hideKeyboard(vlOldPassword);
    }

    @OnClick(R.id.ivBack)
    public void onBackListener(){
        this.finish();
    }
}
