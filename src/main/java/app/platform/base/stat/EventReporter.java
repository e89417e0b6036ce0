package app.platform.base.stat;

import android.util.Log;

/**
 * Reports a named user event to the app's event log.
 */
public final class EventReporter {
    public static final String TAG = "event";

    private EventReporter() {
    }

    public static void report(String event) {
        Log.i(TAG, event);
    }
}
