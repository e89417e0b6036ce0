package app.business.wifi.viewmodel.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import app.common.status.PermissionStatus;
import app.common.status.WifiStatus;
import app.data.item.NetworkItem;
import app.data.net.info.NetworkInfo;
import app.data.net.info.monitor.NetworkMonitor;
import app.platform.base.stat.EventReporter;

/**
 * What the Wi-Fi home's button and list taps do, with the platform's permission request and
 * settings screens.
 */
public final class WifiViewModel extends ViewModel {
    /**
     * The request code the activity receives with the location permission result.
     */
    public static final int REQUEST_LOCATION = 1;

    /**
     * Fixes the first missing prerequisite, in the header's order (location permission, location
     * switch, Wi-Fi switch), else opens the Wi-Fi settings to connect, else measures the connection
     * anew.
     */
    public void onSmartClick(FragmentActivity activity) {
        if (!PermissionStatus.INSTANCE.hasLocationPermission()) {
            // The answer arrives at the activity, not here; nothing is measured on this tap.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else if (!PermissionStatus.INSTANCE.isLocationEnabled()) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else if (!WifiStatus.INSTANCE.isWifiEnabled() || isNotConnected()) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else {
            // Reached with permission, location and Wi-Fi on and a connection of any type
            // reported, mobile included.
            EventReporter.report("wifi_speed_test");
            NetworkMonitor.getInstance().refresh();
        }
    }

    /**
     * Opens the Wi-Fi settings, with the given extras, to join the tapped network; the connected
     * one needs nothing.
     */
    public void handleItemClick(FragmentActivity activity, NetworkItem item, Bundle extras) {
        if (!item.isConnected()) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // Extras are optional; null adds none.
            if (extras != null) {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
        }
    }

    private static boolean isNotConnected() {
        // True also before the first refresh, when the monitor holds no value.
        NetworkInfo info = NetworkMonitor.getInstance().getConnectInfoLiveData().getValue();
        return info == null || info.getType() == NetworkInfo.NetworkType.NOT_CONNECTED;
    }
}
