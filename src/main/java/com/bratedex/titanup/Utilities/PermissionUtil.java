/*
 * Checks and requests the app's storage and location runtime permissions, and shows a dialog that
 * sends the user to the app's system settings page. The static check methods pass fixed permission
 * sets to one shared helper. That helper reads grant state through the TitanApp instance, so it
 * works only after TitanApp.onCreate has run. The request methods hand the same sets to the
 * platform with a distinct request code each, and the answer comes back in the caller's
 * onRequestPermissionsResult.
 */
package com.bratedex.titanup.Utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.ContextThemeWrapper;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bratedex.titanup.Listeners.IPermissionDialog;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

public class PermissionUtil {

    /**
     * Request codes returned in onRequestPermissionsResult; callers compare against them to tell
     * storage, location and combined requests apart.
     */
    public static final int REQUEST_CODE_ASK_STORAGE_PERMISSIONS = 123;
    public static final int REQUEST_CODE_ASK_LOCATION_PERMISSIONS = 234;
    public static final int REQUEST_CODE_ASK_ALL_PERMISSIONS = 987;

    private Context context;

    public PermissionUtil(Context context) {
        this.context = context;
    }

    /**
     * ANDs the grant state of every listed permission, so one denial makes the result false and an
     * empty array gives true. Below API 23 permissions are granted at install time, so the loop is
     * skipped and true is returned.
     */
    private static boolean arePermissionsGranted(String[] permissions) {
        boolean allPermissionsGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                allPermissionsGranted &= PackageManager.PERMISSION_GRANTED == TitanApp.getInstance().checkSelfPermission(permission);
            }
        }
        return allPermissionsGranted;
    }

    public static boolean isStoragePermissionGranted() {
        return arePermissionsGranted(new String[]{WRITE_EXTERNAL_STORAGE});
    }

    public static boolean isLocationPermissionGranted() {
        // Both coarse and fine location must be granted for true.
        return arePermissionsGranted(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION});
    }

    public static boolean areAllPermissionsGranted() {
        return arePermissionsGranted(new String[]{WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION});
    }

    /**
     * Uses the Activity overload, so the answer reaches the activity's callback; the Fragment
     * variants below deliver theirs to the fragment.
     */
    public static void requestAllPermissions(Activity activity) {
        String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE_ASK_ALL_PERMISSIONS);
    }

    public static void requestStoragePermission(Fragment fragment) {
        String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE};
        fragment.requestPermissions(PERMISSIONS, REQUEST_CODE_ASK_STORAGE_PERMISSIONS);
    }

    public static void requestLocationPermission(Fragment fragment) {
        String[] PERMISSIONS = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
        fragment.requestPermissions(PERMISSIONS, REQUEST_CODE_ASK_LOCATION_PERMISSIONS);
    }

    private static void goToSettings(Context context) {
        Intent myAppSettings = new Intent();
        myAppSettings.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
        // The details screen needs a URI of the form package:<application id> to open this app's
        // own page.
        myAppSettings.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(myAppSettings);
    }

    /**
     * ALLOW dismisses, opens the settings page and reports true, which means only that the user
     * went to settings, not that anything was granted. DENY reports false. Back and outside taps
     * cannot cancel the dialog, so one of the two buttons always ends it. The listener may be
     * null.
     */
    public static void displayCustomPermissionDialog(Context context, IPermissionDialog iPermissionDialog, String message) {
        Context contextThemeWrapper = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light);
        AlertDialog.Builder b = new AlertDialog.Builder(contextThemeWrapper);
        b.setMessage(message);
        b.setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PermissionUtil.goToSettings(context);
                if (iPermissionDialog != null)
                    iPermissionDialog.onResult(true);
            }
        });
        b.setNegativeButton("DENY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (iPermissionDialog != null)
                    iPermissionDialog.onResult(false);
            }
        });
        b.setCancelable(false);
        AlertDialog alertDialog = b.create();
        alertDialog.show();
    }
}
