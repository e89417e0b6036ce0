package core

import app.platform.base.config.AppSettings

/**
 * The news SDK's own settings: every "feed." setting, by the rest of its key.
 */
class FeedConfigs private constructor() {

    /**
     * Keys lose the "feed." prefix, so "feed.vapid" comes back as "vapid". Each call builds a new
     * map.
     */
    fun settings(): Map<String, String> = AppSettings.values().stringPropertyNames()
        .filter { it.startsWith(PREFIX) }
        .associate { it.removePrefix(PREFIX) to AppSettings.get(it) }

    companion object {
        private const val PREFIX = "feed."

        val instance = FeedConfigs()
    }
}
