/*
 * Each calendar action sends a fixed event name to the platform event reporter. Each function
 * sends one name and takes no parameters.
 */
package com.tool.calendar.log

import app.platform.base.stat.EventReporter

/**
 * The calendar's user events, reported to the app's event log.
 */
object LoggingProcess {
    /**
     * Callers pick the event by function, so the event names stay in one place.
     */
    fun trendLogAdCalendarSideSlipShow() = EventReporter.report("calendar_side_slip_show")

    fun trendLogAdCalendarSetup() = EventReporter.report("calendar_setup")

    fun trendLogAdCalendarDateChange() = EventReporter.report("calendar_date_change")

    fun trendLogAdCalendarStarChange() = EventReporter.report("calendar_star_change")

    fun trendLogAdCalendarJump() = EventReporter.report("calendar_jump")

    fun trendLogAdCalendarTeachChange() = EventReporter.report("calendar_teach_change")
}
