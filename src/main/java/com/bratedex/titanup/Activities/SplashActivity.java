/*
 * Shows the splash layout, makes sure the app's permissions have been asked for, then sends the
 * user on after a short delay. If all permissions are already granted, the delay starts at once.
 * Otherwise it starts when the result of the all-permissions request comes back, whatever was
 * granted. A logged-in user goes to BaseActivity with any push notification data read from the
 * launch intent; anyone else goes to LoginActivity. Either way the splash screen finishes, so back
 * does not return to it.
 */
package com.bratedex.titanup.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Modules.PushNotificationModel;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.AuthenticationUtil;
import com.bratedex.titanup.Utilities.PermissionUtil;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SplashActivity extends AppCompatActivity {

    private Context context;

    @BindView(R.id.picture)
    ImageView ivSplashScreen;

    /**
     * Delay in milliseconds before the next screen is chosen, here 500 ms.
     */
    private static int SPLASH_TIME_OUT = 500;

    private PushNotificationModel pushNotificationModel;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        ButterKnife.bind(this);
        checkPermissionAndStartApp();
    }

    private void startApp() {
        // The Handler is created on the main thread, so run executes there after SPLASH_TIME_OUT.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AuthenticationUtil.isUserLogged()) {
                    // Must run before startBaseActivity, which attaches the notification only when
                    // it is not null.
                    getPushNotification();
                    startBaseActivity();
                } else {
                    startLoginActivity();
                }
            }
        }, SPLASH_TIME_OUT);
    }

    private void getPushNotification(){
        Intent intent = getIntent();
        this.pushNotificationModel = PushNotificationModel.getPushNotificationModel(intent);

    }

    private void startBaseActivity(){
        Intent intent = new Intent(this, BaseActivity.class);
        if(pushNotificationModel != null){
            // BaseActivity receives the notification under the extra key "PushNotificationModel".
            intent.putExtra("PushNotificationModel", pushNotificationModel);
        }
        startActivity(intent);
        finish();
    }

    private void checkPermissionAndStartApp(){
        // When anything is missing, the app start waits for onRequestPermissionsResult instead of
        // starting here.
        if (!PermissionUtil.areAllPermissionsGranted()) {
            PermissionUtil.requestAllPermissions(this);
        } else {
            startApp();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request for all permissions starts the app, and it starts whether or not the permissions were
        // granted.
        if (requestCode == PermissionUtil.REQUEST_CODE_ASK_ALL_PERMISSIONS) {
            //Start app
            startApp();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Finishing keeps the splash screen off the back stack behind the login screen.
     */
    private void startLoginActivity(){
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }
}
