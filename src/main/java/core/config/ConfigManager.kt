package core.config

import app.platform.base.config.AppSettings
import core.config.model.FeedRequest

/**
 * The app's remote config, as the settings give it.
 */
class ConfigManager private constructor() {

    /**
     * Never returns null despite its type. Each call gives a new Config that reads the settings
     * only when asked.
     */
    fun config(): Config? = Config()

    /**
     * One reading of the config.
     */
    class Config {
        /**
         * The news feed request; none while the settings name no feed SDK ("feed.sdk_type").
         */
        fun feedRequest(): FeedRequest? =
            AppSettings.get("feed.sdk_type")?.trim()?.takeIf { it.isNotEmpty() }?.let { FeedRequest(it) }
    }

    companion object {
        /**
         * The one shared instance; the constructor is private.
         */
        val instance = ConfigManager()
    }
}
