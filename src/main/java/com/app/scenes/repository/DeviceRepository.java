package com.app.scenes.repository;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.app.common.data.Resource;
import com.app.scenes.model.DeviceInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.common.context.AppContextHolder;
import app.data.net.info.NetworkInfo;
import app.platform.base.config.AppSettings;

/**
 * The Wi-Fi that the phone is connected to, and the devices of that network that the system's
 * neighbour table (setting network.neighbour_table, /proc/net/arp on a phone) knows.
 */
public final class DeviceRepository {
    private static final String NO_MAC = "00:00:00:00:00:00";

    public Resource<NetworkInfo> getWifiInfo() {
        WifiManager wifi = (WifiManager) AppContextHolder.get().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connection = wifi.getConnectionInfo();
        // No connection, or a connection without a configured network, yields only an error
        // message and no data.
        if (connection == null || connection.getNetworkId() == WifiConfiguration.INVALID_NETWORK_ID) {
            return new Resource<>(null, "WiFi未连接");
        }
        // The system wraps a readable SSID in quotes, e.g. "\"Home\"" becomes Home. Every quote is
        // removed, even one inside the name.
        return new Resource<>(new NetworkInfo(connection.getSSID().replace("\"", ""), NetworkInfo.NetworkType.WIFI), null);
    }

    /**
     * The table's complete entries: "IP address, HW type, Flags, HW address, Mask, Device" after
     * a header line, flag 0x2 marking an entry whose hardware address is known.
     */
    public List<DeviceInfo> findDevices() {
        List<DeviceInfo> devices = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(AppSettings.get("network.neighbour_table")))) {
            // Skips the header line. An empty table ends the loop at once.
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length >= 4 && fields[2].equals("0x2") && !fields[3].equals(NO_MAC)) {
                    devices.add(new DeviceInfo(fields[0], fields[3]));
                }
            }
        } catch (IOException e) {
            // No readable table: no device is known.
        }
        return devices;
    }
}
