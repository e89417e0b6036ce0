package app.tabcore.config;

import app.platform.base.config.AppSettings;

/**
 * The configured tab mode of each tab, by tab id ("tab_mode.<id>" in the settings; 0 when unset).
 */
public final class TabConfig {
    private static final TabConfig INSTANCE = new TabConfig();

    public static TabConfig getInstance() {
        return INSTANCE;
    }

    public int getTabMode(int tabId) {
        // Tab 3 reads "tab_mode.3". A value that is not a whole number throws
        // NumberFormatException.
        return AppSettings.getInt("tab_mode." + tabId, 0);
    }
}
