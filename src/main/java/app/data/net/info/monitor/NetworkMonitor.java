/*
 * Publishes the phone's current network as LiveData from one shared instance. Nothing updates it
 * on its own. Each refresh call reads the active connection from the platform and sets a new
 * NetworkInfo. That notifies every observer, such as the Wi-Fi list view model, which reloads on
 * each value. Before the first refresh the value is null.
 */
package app.data.net.info.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.context.AppContextHolder;
import app.data.net.info.NetworkInfo;
import app.wifi.data.WifiDataSource;

/**
 * The network that the phone uses, read from the platform on each refresh.
 */
public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    /**
     * Only refresh writes this value, with setValue, so refresh has to run on the main thread.
     */
    private final MutableLiveData<NetworkInfo> connectInfo = new MutableLiveData<>();

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public LiveData<NetworkInfo> getConnectInfoLiveData() {
        return connectInfo;
    }

    @SuppressWarnings("deprecation")
    public void refresh() {
        Context context = AppContextHolder.get();
        android.net.NetworkInfo active = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is not connected, yields an empty name with type
        // NOT_CONNECTED.
        if (active == null || !active.isConnected()) {
            connectInfo.setValue(new NetworkInfo("", NetworkInfo.NetworkType.NOT_CONNECTED));
        } else if (active.getType() == ConnectivityManager.TYPE_WIFI) {
            // The name comes from a new WifiDataSource, the same kind of source the Wi-Fi list
            // reads.
            connectInfo.setValue(new NetworkInfo(new WifiDataSource().getConnectedName(), NetworkInfo.NetworkType.WIFI));
        } else if (active.getType() == ConnectivityManager.TYPE_MOBILE) {
            String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
            // For mobile, the name is the operator name and the type is the generation derived
            // from the radio subtype.
            connectInfo.setValue(new NetworkInfo(operator, mobileType(active.getSubtype())));
        } else {
            // Any other transport takes the platform's type name as its name, with type UNKNOWN.
            connectInfo.setValue(new NetworkInfo(active.getTypeName(), NetworkInfo.NetworkType.UNKNOWN));
        }
    }

    /**
     * The generation of a mobile network by its radio technology.
     */
    static NetworkInfo.NetworkType mobileType(int subtype) {
        // Maps TelephonyManager radio codes to a generation. For example, NETWORK_TYPE_LTE returns
        // MOBILE_4G and IWLAN also counts as 4G; a code not listed, such as NETWORK_TYPE_UNKNOWN,
        // returns UNKNOWN.
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkInfo.NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkInfo.NetworkType.MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkInfo.NetworkType.MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkInfo.NetworkType.MOBILE_5G;
            default:
                return NetworkInfo.NetworkType.UNKNOWN;
        }
    }
}
