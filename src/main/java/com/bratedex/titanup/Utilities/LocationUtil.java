/*
 * Keeps one shared listener that asks the system location service for a single GPS fix and a
 * single network fix, and forwards each fix to the most recently given listener.
 * requestLocationNow stores the listener and registers this object on the main looper, so fixes
 * arrive on the main thread. Because both providers are asked, one request can call the listener
 * up to twice. A separate static check reports whether either provider is enabled.
 */
package com.bratedex.titanup.Utilities;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Objects;

public class LocationUtil implements LocationListener {

    private static LocationUtil instance;
    private ILocationListener iLocationListener;

    /**
     * Return singleton instance of LocationUtil
     *
     * @return LocationUtil
     */
    public static LocationUtil getInstance() {
        // Created on first use; later calls return the same object.
        if (instance == null)
            instance = new LocationUtil();
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private LocationUtil() {

    }

    /**
     * Request location at the current moment
     *
     * @param context           Application context
     * @param iLocationListener Listener to be called for a response event
     * @throws NullPointerException Thrown when locationManager is null
     */
    public void requestLocationNow(Context context, ILocationListener iLocationListener) throws NullPointerException, SecurityException {

        // Without permission the method returns quietly: no listener is stored and no update is
        // requested.
        if (!PermissionUtil.isLocationPermissionGranted()){
            return;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If the service is missing, this throws the NullPointerException declared on the method.
        Objects.requireNonNull(locationManager);
        // Each call replaces the listener, so fixes still pending from an earlier request go to
        // the newest one.
        this.iLocationListener = iLocationListener;
        locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, Looper.getMainLooper());
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, Looper.getMainLooper());

    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // The listener is null only if no request has passed the permission check yet.
        if (iLocationListener != null) {
            iLocationListener.onLocationUpdated(location);
        }
    }

    /**
     * Check if location service is enabled.
     *
     * @return true if enabled, false otherwise.
     */
    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) TitanApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        // Each provider is checked in its own try block, so a failure on one counts only that one
        // as disabled.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception exception) {
        }

        boolean networkEnabled = false;
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception exception) {
        }

        return gpsEnabled || networkEnabled;
    }

    /**
     * Empty methods that LocationListener requires; provider changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    public interface ILocationListener {
        void onLocationUpdated(Location location);
    }
}
