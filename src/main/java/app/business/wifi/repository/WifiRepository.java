/*
 * Builds the Wi-Fi list from a data source's scan results and connected network name: it sorts by
 * signal, drops duplicate and blank names, and marks secured and connected networks.
 */
package app.business.wifi.repository;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.business.wifi.model.WifiListData;
import app.data.item.NetworkItem;
import app.wifi.data.WifiDataSource;

/**
 * Makes the nearby Wi-Fi list from the platform's scan: one item per named network, at its
 * strongest signal, strongest first.
 */
public final class WifiRepository {
    private final WifiDataSource dataSource;

    public WifiRepository(WifiDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public WifiListData getWifiList() {
        String connected = dataSource.getConnectedName();
        // The results are copied before sorting, so the list the data source returned is not
        // reordered.
        List<ScanResult> results = new ArrayList<>(dataSource.getScanResults());
        // Levels are in dBm, so a level of -45 sorts ahead of -70; the sort is stable, so equal
        // levels keep their scan order.
        results.sort((a, b) -> Integer.compare(b.level, a.level));
        Set<String> names = new HashSet<>();
        List<NetworkItem> items = new ArrayList<>();
        for (ScanResult result : results) {
            // Because the list is already sorted, the first entry whose name gets into the set is
            // that network's strongest; set.add returns false for each later duplicate, which is
            // skipped. Null and empty names are dropped.
            if (result.SSID != null && !result.SSID.isEmpty() && names.add(result.SSID)) {
                boolean secured = result.capabilities != null
                        && (result.capabilities.contains("WPA") || result.capabilities.contains("WEP"));
                items.add(new NetworkItem(result.SSID, result.level, secured, result.SSID.equals(connected)));
            }
        }
        return new WifiListData(items);
    }
}
