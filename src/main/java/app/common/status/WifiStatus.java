/*
 * Asks the platform's WifiManager on each call through the held application context, so
 * AppContextHolder must be set first.
 */
package app.common.status;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.common.context.AppContextHolder;

/**
 * Whether the Wi-Fi is switched on.
 */
public final class WifiStatus {
    public static final WifiStatus INSTANCE = new WifiStatus();

    private WifiStatus() {
    }

    public boolean isWifiEnabled() {
        return ((WifiManager) AppContextHolder.get().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
    }
}
