/*
 * Handles sign-in and the choice of display language before login. Username and password go to
 * AccountService.login from the login button or the Done key on the password field. On success,
 * the returned user and the entered credentials are stored through AuthenticationUtil, and
 * BaseActivity replaces this screen. A horizontal list of AppLanguagesUtil.appLanguageModels lets
 * the user pick a language. The choice is sent to the server, then stored, applied with
 * Util.setLocale and shown by restarting the activity. One shared ProgressBarDialog covers each
 * network call.
 */
package com.bratedex.titanup.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratedex.titanup.Activities.Dialogs.ProgressBarDialog;
import com.bratedex.titanup.Adapters.LanguagesAdapter.LanguagesAdapter;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Listeners.ILanguageListener;
import com.bratedex.titanup.Listeners.INoNetworkListener;
import com.bratedex.titanup.Modules.Input.ChangeLanguageInput;
import com.bratedex.titanup.Modules.Input.LoginModelInput;
import com.bratedex.titanup.Modules.LanguageModel;
import com.bratedex.titanup.Modules.LoginResponseModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.AccountService;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.LanguagesService;
import com.bratedex.titanup.Utilities.AppLanguagesUtil;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Util;
import com.bratedex.titanup.Utilities.ValidateView.ValidateEditText;
import com.bratedex.titanup.Utilities.ValidateView.ValidateView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity {

    private Context context;
    private ProgressBarDialog progressBarDialog;
    private LinearLayoutManager layoutManager;
    private LanguagesAdapter languagesAdapter;

    @BindView(R.id.llMainView)
    LinearLayout llMainView;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvLoadOrder)
    TextView tvLoadOrder;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.vlUser)
    ValidateEditText vlUser;
    @BindView(R.id.vlPass)
    ValidateEditText vlPass;
    @BindView(R.id.rvLanguages)
    RecyclerView rvLanguages;

    /**
     * Fields passed to ErrorHandling when login fails; setup adds vlUser, then vlPass.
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
        setContentView(R.layout.activity_login);
        // Must come before setup, which uses the bound views.
        ButterKnife.bind(this);
        setup();
    }

    //region Setup
    private void setup(){
        progressBarDialog = new ProgressBarDialog();
        vlPass.setOnEditorActionListener(onPassSubmitListener);
        validateViews.add(vlUser);
        validateViews.add(vlPass);
        // Runs once per creation, so each restart after a language change builds a fresh adapter
        // and layout manager.
        setViewForLanguages(AppLanguagesUtil.appLanguageModels);
    }
    //endregion

    //region RecyclerView languages
    private void setViewForLanguages(ArrayList<LanguageModel> languageModels){
        // Horizontal and not reversed, so languages run left to right in list order.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        languagesAdapter = new LanguagesAdapter(context);
        // The listener is set before the adapter is attached, so a tap on any item reaches
        // changeUserLanguage.
        languagesAdapter.setListener(new ILanguageListener() {
            @Override
            public void onLanguageChanged(LanguageModel languageItem) {
                changeUserLanguage(languageItem);
            }
        });
        rvLanguages.setLayoutManager(layoutManager);
        languagesAdapter.setLanguageModels(languageModels);
        rvLanguages.setAdapter(languagesAdapter);
        //Set view elements by app language
        resetTextInViews();
    }

    /**
     * Sends the chosen culture to the server and applies it locally only after the server accepts
     * it. On error, the refresh listener calls this method again with the same item.
     */
    private void changeUserLanguage(final LanguageModel languageItem){
        ChangeLanguageInput changeLanguageInput = new ChangeLanguageInput();
        changeLanguageInput.Language = languageItem.culture;
        // Skips a second show of the same dialog instance while it is already added; the request
        // is still sent.
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getSupportFragmentManager().beginTransaction()), "");
        }
        //Change the language on the server
        LanguagesService.changeLanguage(changeLanguageInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                // Stores the choice as the default, applies the locale, and then restarts so the
                // screen is rebuilt with the new resources.
                AppLanguagesUtil.setDefaultFromUser(languageItem);
                Util.setLocale(context, languageItem);
                // restart activity with new language
                LoginActivity.this.recreate();
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                // Unlike a login failure, no fields are passed here, and onClickRefresh repeats
                // the whole language change.
                ErrorHandling.handlingError(context, error, null, true, new INoNetworkListener() {
                    @Override
                    public void onClickRefresh() {
                        changeUserLanguage(languageItem);
                    }
                });
            }
        });
    }

    /**
     * Sets these texts from resources in code each time the list is built, so after a restart they
     * come from the new locale.
     */
    private void resetTextInViews(){
        tvInfo.setText(getString(R.string.login));
        tvLoadOrder.setText(getString(R.string.login_as_driver));
    }
    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //region Login
    @OnClick(R.id.btnLogin)
    public void onLoginListener(){
        this.login();
    }

    TextView.OnEditorActionListener onPassSubmitListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action on the password field starts login; other actions return false
            // and keep their default handling.
            if(actionId == EditorInfo.IME_ACTION_DONE)
            {
                login();
                return true;
            }
            return false;
        }
    };

    /**
     * Sends both fields exactly as typed. The dialog guard prevents a second show, but not a
     * second request.
     */
    private void login(){
        if (!progressBarDialog.isAdded()) {
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(getSupportFragmentManager().beginTransaction()), "");
        }
        // Final so the success callback can save the same input it sent.
        final LoginModelInput loginModelInput = new LoginModelInput(vlUser.getText(), vlPass.getText());
        AccountService.login(loginModelInput, new IResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                progressBarDialog.dismiss();
                // The success object is cast to LoginResponseModel; any other type would throw
                // ClassCastException here.
                LoginResponseModel loginResponseModel = (LoginResponseModel) object;
                AuthenticationUtil.saveUser(loginResponseModel.User);
                // The user is saved first and then the credentials; only after both does
                // BaseActivity start.
                AuthenticationUtil.saveCredential(loginModelInput);
                startBaseActivity();
            }

            @Override
            public void onError(CustomError error) {
                progressBarDialog.dismiss();
                // Passes both input fields and no refresh listener, unlike the language-change
                // error path.
                ErrorHandling.handlingError(context, error, validateViews, false, null);
            }
        });
    }

    //endregion

    //region Forgot password
    @OnClick(R.id.tvForgotPassword)
    public void onForgotListener(){
        // LoginActivity stays on the stack, so finishing the forgot-password screen comes back
        // here.
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }
    //endregion

    private void startBaseActivity(){
        Intent intent = new Intent(this, BaseActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so pressing back in BaseActivity does not return to
        // it.
        finish();
    }

    //region Back press
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    //endregion

    @OnClick(R.id.llMainView)
    public void onMainClickListener(){
        // A tap anywhere on the main layout hides the keyboard opened for vlUser.
        Util.hideKeyboard(vlUser);
    }

    @OnClick(R.id.tvLoadOrder)
    public void loadOrderListener() {
        // The driver screen opens on top without finishing the login screen.
        startActivity(new Intent(this, DriverActivity.class));
    }

    /**
     * Instead of the default recreate, relaunches the same intent and finishes this instance, so a
     * new instance is built under the new locale. AppLanguagesUtil.isFromRecreate is raised before
     * finishing.
     */
    @Override
    public void recreate() {
        startActivity(getIntent());
        AppLanguagesUtil.isFromRecreate = true;
        finish();
    }
}
