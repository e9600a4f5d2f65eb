/*
 * Lets a user request a password reset by email. The text in vlEmail is sent through
 * AccountService.forgotPassword, either from the send button or from the keyboard Done action. A
 * ProgressBarDialog is shown while the request runs and is dismissed in both callbacks. Success
 * shows a toast and closes the screen. Failure is passed to ErrorHandling along with
 * validateViews. Tapping the background hides the keyboard, and the back-to-login row just
 * finishes the activity.
 */
package com.bratedex.titanup.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Activities.Dialogs.ProgressBarDialog;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Modules.Input.ForgotPasswordInput;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.AccountService;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class ForgotPasswordActivity extends AppCompatActivity {

    private Context context;
    private ProgressBarDialog progressBarDialog;

    @BindView(R.id.vlEmail)
    ValidateEditText vlEmail;

    /**
     * Fields handed to ErrorHandling when the request fails; setup adds vlEmail, its only entry.
     */
    private ArrayList<ValidateView> validateViews = new ArrayList<>();

    //region Attach context to wrap
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps every context the activity uses with ViewPump, so view inflation for this screen
        // goes through it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_forgot_password);
        // Binding has to follow setContentView and come before setup, because setup uses vlEmail,
        // which is null until it is bound.
        ButterKnife.bind(this);
        setup();
    }

    //region Setup
    private void setup(){
        progressBarDialog = new ProgressBarDialog();
        vlEmail.setOnEditorActionListener(onEmailSubmitListener);
        validateViews.add(vlEmail);
    }
    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //region Forgot password
    @OnClick(R.id.btnSendMail)
    public void onForgotPasswordListener(){
        this.forgotPassword();
    }

    TextView.OnEditorActionListener onEmailSubmitListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action sends the request; returning false for any other action leaves
            // it to the default handling.
            if(actionId == EditorInfo.IME_ACTION_DONE)
            {
                forgotPassword();
                return true;
            }
            return false;
        }
    };

    private void forgotPassword() {
        // Showing the same DialogFragment instance while it is already added would fail. A second
        // call while the dialog is open, for example a button tap and then the Done key, skips the
        // show, but the request is still sent.
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getSupportFragmentManager().beginTransaction()), "");
        }
        //--- Call web service
        AccountService.forgotPassword(new ForgotPasswordInput(vlEmail.getText()), new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                // The dialog is dismissed first in both callbacks, so it does not stay open after
                // the response.
                progressBarDialog.dismiss();
                //--- Show message and finish activity
                Util.createToastMessage(context, getString(R.string.resset_message));
                ForgotPasswordActivity.this.finish();
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                // Unlike the language change in LoginActivity, which passes true and a refresh
                // listener, this passes the email field, false and no listener.
                ErrorHandling.handlingError(context, error, validateViews, false, null);
            }
        });
    }
    //endregion

    //region Back to login
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick(R.id.llMainView)
    public void onMainClickListener(){
        // A tap anywhere on the main layout hides the keyboard opened for vlEmail.
        Util.hideKeyboard(vlEmail);
    }

    @OnClick(R.id.llBackToLogin)
    public void onBackToLoginListener(){
       // Finishing returns to the activity below, which is LoginActivity when this screen is
       // opened from its forgot-password link.
       this.finish();
    }
    //endregion
}
