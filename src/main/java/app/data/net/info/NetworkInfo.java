package app.data.net.info;

/**
 * The network that the phone uses: its name (the Wi-Fi's name, or the operator's) and its type.
 */
public final class NetworkInfo {
    private final String name;
    private final NetworkType type;

    /**
     * The monitor gives an empty name when not connected, the operator name for mobile, and the
     * platform's type name for other kinds.
     */
    public NetworkInfo(String name, NetworkType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public NetworkType getType() {
        return type;
    }

    /**
     * UNKNOWN covers both unrecognised mobile technologies and connections that are neither Wi-Fi
     * nor mobile.
     */
    public enum NetworkType {
        NOT_CONNECTED,
        WIFI,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_4G,
        MOBILE_5G,
        UNKNOWN
    }
}
