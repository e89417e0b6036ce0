package app.platform.base.stat;

import android.util.Log;

import java.util.Map;

/**
 * Reports a named user event to the app's event log.
 */
public final class EventReporter {
    public static final String TAG = "event";

    private EventReporter() {
    }

    public static void report(String event) {
        // Logged at info level under the "event" tag, the same tag that the two-argument form
        // uses.
        Log.i(TAG, event);
    }

    /**
     * Reports an event with its parameters, such as "Z_idiom_pop_show {type=wrong}".
     */
    public static void report(String event, Map<String, ?> params) {
        // The parameters print through Map.toString.
        Log.i(TAG, event + " " + params);
    }
}
