/*
 * Answers the two location checks on demand from the application context in AppContextHolder,
 * which must be set before either call. Nothing is cached, so each call reflects the current grant
 * and setting.
 */
package app.common.status;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import app.common.context.AppContextHolder;

/**
 * Whether the app may read the location, which the Wi-Fi scan needs, and whether location is on.
 */
public final class PermissionStatus {
    public static final PermissionStatus INSTANCE = new PermissionStatus();

    private PermissionStatus() {
    }

    public boolean hasLocationPermission() {
        // Only fine location is checked, so a grant of coarse location alone yields false.
        return ContextCompat.checkSelfPermission(AppContextHolder.get(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationEnabled() {
        return LocationManagerCompat.isLocationEnabled(
                (LocationManager) AppContextHolder.get().getSystemService(Context.LOCATION_SERVICE));
    }
}
