package app.platform.content.klconfig;

import app.platform.base.config.AppSettings;

/**
 * The KL position configs by position key ("kl.position.<key>" in the settings).
 */
public final class KLConfigStore {
    private KLConfigStore() {
    }

    /**
     * The position's config, or null when the position has none.
     */
    public static Object getPositionConfig(String position) {
        // This is the raw setting text: position "home" reads the key "kl.position.home".
        return AppSettings.get("kl.position." + position);
    }
}
