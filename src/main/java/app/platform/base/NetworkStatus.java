package app.platform.base;

import android.content.Context;

import app.common.log.Logger;
import app.platform.base.config.AppSettings;

/**
 * The network gates that keep content tabs from loading ("network.*" in the settings); a mark
 * records which content (by code) a gate held back.
 */
public final class NetworkStatus {
    private NetworkStatus() {
    }

    /**
     * The context is not read; the gate comes only from the settings.
     */
    public static boolean isBlocked(Context context) {
        // Boolean.parseBoolean is true only for "true" in any case, so a missing key or any other
        // value means not blocked.
        return AppSettings.getBoolean("network.blocked");
    }

    public static boolean isLimited() {
        return AppSettings.getBoolean("network.limited");
    }

    public static boolean isFlagged() {
        return AppSettings.getBoolean("network.flagged");
    }

    public static void markBlocked(int code) {
        mark("blocked", code);
    }

    public static void markLimited(int code) {
        mark("limited", code);
    }

    public static void markFlagged(int code) {
        mark("flagged", code);
    }

    /**
     * A mark only logs, for example "blocked 3" under the "network" tag.
     */
    private static void mark(String gate, int code) {
        Logger.tag("network").log(gate + " " + code);
    }
}
