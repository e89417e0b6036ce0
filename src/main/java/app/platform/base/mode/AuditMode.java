package app.platform.base.mode;

import app.platform.base.config.AppSettings;

/**
 * Whether the app runs in audit mode ("audit_mode" in the settings).
 */
public final class AuditMode {
    private AuditMode() {
    }

    public static boolean isActive() {
        // A missing setting, or any value other than "true", means inactive.
        return AppSettings.getBoolean("audit_mode");
    }
}
