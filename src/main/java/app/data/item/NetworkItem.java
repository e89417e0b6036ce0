package app.data.item;

/**
 * A Wi-Fi network nearby: its name, signal level, whether it needs a password, whether the phone
 * is connected to it, and whether a connection to it has been asked for.
 */
public final class NetworkItem {
    private final String name;
    private final int level;
    private final boolean secured;
    private final boolean connected;
    /**
     * The only field that changes; false until a tap sets it.
     */
    private boolean connecting;

    public NetworkItem(String name, int level, boolean secured, boolean connected) {
        this.name = name;
        this.level = level;
        this.secured = secured;
        this.connected = connected;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSecured() {
        return secured;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }
}
