package app.platform.base.config;

import app.common.context.AppContextHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The settings that a remote config would give, read once from assets/settings.properties.
 */
public final class AppSettings {
    private static Properties values;

    private AppSettings() {
    }

    /**
     * The loaded settings; changes to them apply to every later read.
     */
    public static synchronized Properties values() {
        // Loaded on the first read. The lock keeps two threads from loading the file twice.
        if (values == null) {
            values = new Properties();
            try (InputStream in = AppContextHolder.get().getAssets().open("settings.properties")) {
                values.load(in);
            } catch (IOException e) {
                // A missing or unreadable file makes this first read fail with
                // IllegalStateException.
                throw new IllegalStateException("settings.properties can't be read", e);
            }
        }
        return values;
    }

    public static String get(String key) {
        return values().getProperty(key);
    }

    public static int getInt(String key, int defaultValue) {
        String value = get(key);
        // Spaces are trimmed, so " 3 " gives 3. A value that is not a whole number throws
        // NumberFormatException.
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }

    public static boolean getBoolean(String key) {
        // A missing key or any value other than "true" (in any case) gives false.
        return Boolean.parseBoolean(get(key));
    }
}
