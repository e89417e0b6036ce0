package analytics

import app.platform.base.stat.EventReporter

/**
 * Reports an event with the value it concerns to the app's event log.
 */
object EventLog {
    /**
     * A null value logs the event alone; otherwise one space joins them, so "open" and "home" give
     * "open home".
     */
    fun log(event: String, value: String?) {
        EventReporter.report(if (value == null) event else "$event $value")
    }
}
