/*
 * Shows the user's profile and notification settings, and offers logout and password change.
 * setupViewOfFragment inflates and binds the layout, attaches listeners to both notification
 * switches and then loads the user. The user's type decides whether a two-tab Profile/Settings bar
 * or a single Settings tab is shown. Each switch change sends only its own flag to the server.
 * Logout clears the stored authentication only after the server confirms, then opens the login
 * screen and finishes the current activity.
 */
package com.bratedex.titanup.Fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.dueeeke.tablayout.SegmentTabLayout;
import com.dueeeke.tablayout.listener.OnTabSelectListener;
import com.bratedex.titanup.Activities.ChangePasswordActivity;
import com.bratedex.titanup.Activities.LoginActivity;
import com.bratedex.titanup.ErrorHandling.CustomError;
import com.bratedex.titanup.ErrorHandling.ErrorHandling;
import com.bratedex.titanup.Modules.Input.UpdateNotificationSettingsInput;
import com.bratedex.titanup.Modules.UserModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Services.AccountService;
import com.bratedex.titanup.Services.CallBackInterface.IResponseCallback;
import com.bratedex.titanup.Services.CommonService;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.Enums.UserTypeEnum;
import com.bratedex.titanup.Utilities.Util;

import okhttp3.ResponseBody;

public class ProfileFragment extends BaseFragment {

    private Context context;
    public View contentView;

    /**
     * Filled in setTabLayout, since the strings need context.
     */
    private String[] tlTitles;
    private String[] tlTitlesAdmin;

    /**
     * Null until getUser succeeds; setTabLayout reads it, so it must only run after that.
     */
    private UserModel userModel;

    @BindView(R.id.tvUsername)
    TextView tvUsername;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etSurname)
    EditText etSurname;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.etAddress)
    EditText etAddress;

    @BindView(R.id.etCity)
    EditText etCity;

    @BindView(R.id.switchPushNotifications)
    Switch switchPushNotifications;

    @BindView(R.id.switchSilentNotifications)
    Switch switchSilentNotifications;

    @BindView(R.id.tlTabs)
    SegmentTabLayout tlTabs;

    @BindView(R.id.llProfileInfo)
    LinearLayout llProfileInfo;

    @BindView(R.id.llSettings)
    LinearLayout llSettings;


    @Override
    public void setupViewOfFragment() {
        super.setupViewOfFragment();

        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_profile, null, false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        baseContainer.addView(contentView);
        ButterKnife.bind(this, contentView);

        context = getContext();

        // Each toggle sends the state of its own switch. Any setChecked call made after this point
        // would also send a request.
        switchPushNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSettings(buttonView);
            }
        });

        switchSilentNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSettings(buttonView);
            }
        });

        setup();
    }

    public void setup(){
        load();
    }


    public void load(){
        getUser();
    }

    /**
     * true gives two tabs, with Profile at position 0 and Settings at 1; false gives a single
     * Settings tab.
     */
    private void setTabLayout(boolean isUser){
        tlTitles = new String[]{context.getString(R.string.title_profile), context.getString(R.string.settings) };
        tlTitlesAdmin = new String[] {context.getString(R.string.settings)};

        // With no type, the tab bar gets no data and no select listener.
        if(userModel.Type != null){
            if(!isUser){
                tlTabs.setTabData(tlTitlesAdmin);
            }
            else {
                tlTabs.setTabData(tlTitles);
            }
            tlTabs.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Panels are chosen by position only: 0 shows the profile info and any other
                    // position shows the settings.
                    if(position == 0){
                        llProfileInfo.setVisibility(View.VISIBLE);
                        llSettings.setVisibility(View.GONE);
                    }
                    else {
                        llProfileInfo.setVisibility(View.GONE);
                        llSettings.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
        }
    }


    private void getUser(){
        // The dialog is shown only if it is not already added, since adding the same fragment
        // twice throws.
        if(!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");

        AccountService.getUserInfo(new IResponseCallback() {
            @Override
            public void onSuccess(Object model) {
                progressBarDialog.dismiss();

                userModel = (UserModel)model;

                tvUsername.setText(userModel.Username);

                // The profile fields are filled only when Partner is present; otherwise they keep
                // whatever the layout gave them.
                if(userModel.Partner != null) {
                    etName.setText(userModel.Partner.Name);
                    etSurname.setText(userModel.Partner.NameAlt);
                    etPhone.setText(userModel.Partner.Phone);
                    etAddress.setText(userModel.Partner.Address);
                    etCity.setText(userModel.Partner.Place);
                }

                if(userModel.Type != null) {
                    // Administrator, SuperAdministrator, Employee and Driver keys all get only the
                    // settings panel and a single tab; any other key gets both tabs. The check
                    // compares key values, so a type not in this list falls to the two-tab branch.
                    if(userModel.Type.Key == UserTypeEnum.Administrator.value || userModel.Type.Key == UserTypeEnum.SuperAdministrator.value ||
                            userModel.Type.Key == UserTypeEnum.Employee.value || userModel.Type.Key == UserTypeEnum.Driver.value) {
                        llProfileInfo.setVisibility(View.GONE);
                        llSettings.setVisibility(View.VISIBLE);

                        // The panels are switched before the tab bar is built, so the settings
                        // panel is already showing.
                        setTabLayout(false);
                    }
                    else {
                        setTabLayout(true);
                    }
                }
            }

            @Override
            public void onError(CustomError customError) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, customError, false, null);
            }
        });
    }

    /**
     * Any switch other than the push switch is treated as the silent switch.
     */
    private void updateSettings(CompoundButton changedSwitch){
        if(!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");

        UpdateNotificationSettingsInput input = new UpdateNotificationSettingsInput();
        // Only the toggled switch's flag is sent. The switches don't show the saved settings, so
        // the other flag stays null and the server keeps its saved value.
        if(changedSwitch == switchPushNotifications)
            input.Enabled = switchPushNotifications.isChecked();
        else
            input.Silent = switchSilentNotifications.isChecked();

        // Each toggle makes its own request; there is no batching, so quick toggles send one
        // request each.
        CommonService.updateSettings(input, new IResponseCallback() {
            @Override
            public void onSuccess(Object model) {
                progressBarDialog.dismiss();

                Boolean result = (Boolean) model;

                Util.createToastMessage(context, context.getString(R.string.notifications_settings_saved));
            }

            @Override
            public void onError(CustomError customError) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, customError, false, null);
            }
        });
    }


    private void logout(){
        if(!progressBarDialog.isAdded())
            progressBarDialog.show(Util.getAnimatedFragmentTransaction(baseActivity.getSupportFragmentManager().beginTransaction()), "");

        AccountService.logout(new IResponseCallback() {
            @Override
            public void onSuccess(Object model) {
                progressBarDialog.dismiss();
                ResponseBody response = (ResponseBody)model;

                // Cleared only on success; on error the session stays and only the error is shown.
                AuthenticationUtil.clearAuthenticationParameters(context);

                startLoginActivity();
            }

            @Override
            public void onError(CustomError customError) {
                progressBarDialog.dismiss();
                ErrorHandling.handlingError(context, customError, false, null);
            }
        });
    }

    private void startLoginActivity(){
        Intent intent = new Intent(baseActivity, LoginActivity.class);
        // The current activity is finished, so going back from the login screen does not return to
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        baseActivity.finish();
        startActivity(intent);
    }

    @Optional
    @OnClick(R.id.llLogout)
    public void logoutListener(){
        // Logs out at once when clicked, with no confirmation step.
        logout();
    }

    @Optional
    @OnClick(R.id.llChangePassword)
    public void changePasswordListener(){
        // Opens the password screen on top of this one without finishing it.
        startActivity(new Intent(baseActivity, ChangePasswordActivity.class));
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // Reads context, which setupViewOfFragment sets, so that method must have run before this
        // one.
        tvScreenTitle.setText(context.getString(R.string.profile));

        setupFamLocalization();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
