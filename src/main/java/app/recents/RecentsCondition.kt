package app.recents

import app.platform.base.config.AppSettings

/**
 * Whether the app's tasks stay out of the recents screen ("recents.keep_excluded" setting).
 */
object RecentsCondition {
    /**
     * A missing setting reads false, so the tasks go back into recents.
     */
    fun isMet(): Boolean = AppSettings.getBoolean("recents.keep_excluded")
}
