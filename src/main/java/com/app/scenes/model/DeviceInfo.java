/*
 * Holds an IP address and a hardware address as an immutable pair that can cross a Parcel.
 * writeToParcel writes ip and then mac, and CREATOR reads two strings back in that same order, so
 * both sides must change together.
 */
package com.app.scenes.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device found on the local network: its IP address and its hardware address.
 */
public final class DeviceInfo implements Parcelable {
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right. The first string read becomes the IP and the
            // second the MAC, matching the write order.
            return new DeviceInfo(in.readString(), in.readString());
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    private final String ip;
    private final String mac;

    public DeviceInfo(String ip, String mac) {
        this.ip = ip;
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public int describeContents() {
        // Zero because nothing special, such as a file descriptor, is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
        dest.writeString(mac);
    }
}
