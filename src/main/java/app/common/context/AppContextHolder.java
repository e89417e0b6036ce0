package app.common.context;

import android.content.Context;

/**
 * The application context, set when the application is created.
 */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    /**
     * Null until set() has run; the status classes and the network monitor read it without a
     * check.
     */
    public static Context get() {
        return context;
    }

    public static void set(Context appContext) {
        // Keeps the application context even when an activity is passed, so the holder never keeps
        // an activity alive.
        context = appContext.getApplicationContext();
    }
}
