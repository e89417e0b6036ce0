/*
 * Holds one scan's network list in the order the repository built it; this class stores and
 * returns the list as given, without copying it.
 */
package app.business.wifi.model;

import java.util.List;

import app.data.item.NetworkItem;

/**
 * The nearby Wi-Fi networks, strongest first.
 */
public final class WifiListData {
    private final List<NetworkItem> items;

    public WifiListData(List<NetworkItem> items) {
        this.items = items;
    }

    public List<NetworkItem> getItems() {
        return items;
    }
}
