package app.common.log;

import android.util.Log;

/**
 * Debug log: print() under the app's own tag, or tag(name).log() under a given tag.
 */
public final class Logger {
    private static final String TAG = "app";

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    /**
     * Makes a new logger on each call; nothing is kept per tag.
     */
    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static void print(String message) {
        // Debug level, under the fixed tag "app".
        Log.d(TAG, message);
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
