package com.cleaner.common.config;

import app.platform.base.config.AppSettings;

/**
 * The cleaner's switches, from the app's settings.
 */
public final class AppConfig {
    /**
     * The only instance. Nothing is cached here, so each call reads the setting again.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    /**
     * Whether the file scene menu leaves out the installation package entry (setting
     * scenes.apk_entry_hidden).
     */
    public boolean isApkEntryHidden() {
        return AppSettings.getBoolean("scenes.apk_entry_hidden");
    }
}
