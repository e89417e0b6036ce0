package app.wifi;

import scenes.R;

/**
 * Layout ids of the Wi-Fi screens.
 */
public final class Layouts {
    /**
     * This has the same value as R.layout.wifi_fragment_wifi_header.
     */
    public static final int wifi_fragment_wifi_header = R.layout.wifi_fragment_wifi_header;

    private Layouts() {
    }
}
