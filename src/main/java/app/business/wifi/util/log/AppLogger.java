package app.business.wifi.util.log;

import app.common.log.Logger;

/**
 * Writes a message to the app's log under the given tag.
 */
public final class AppLogger {
    private AppLogger() {
    }

    /**
     * Debug level, with a new logger made on every call.
     */
    public static void log(String tag, String message) {
        Logger.tag(tag).log(message);
    }
}
