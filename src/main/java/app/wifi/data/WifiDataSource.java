package app.wifi.data;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.List;

import app.common.context.AppContextHolder;

/**
 * The platform's Wi-Fi: the networks of its last scan and the one it is connected to.
 */
public final class WifiDataSource {

    private static WifiManager wifiManager() {
        // The manager is looked up again on each call, through the application context.
        return (WifiManager) AppContextHolder.get().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The networks of the last scan; none when the platform gives no list (no scan yet).
     */
    public List<ScanResult> getScanResults() {
        List<ScanResult> results = wifiManager().getScanResults();
        return results == null ? Collections.emptyList() : results;
    }

    /**
     * The name of the connected Wi-Fi, or null when there is none.
     */
    public String getConnectedName() {
        WifiInfo connection = wifiManager().getConnectionInfo();
        // An invalid network id means no connection. All double quotes are stripped from the SSID,
        // so "Home" in quotes becomes Home.
        return connection == null || connection.getNetworkId() == WifiConfiguration.INVALID_NETWORK_ID ? null : connection.getSSID().replace("\"", "");
    }
}
