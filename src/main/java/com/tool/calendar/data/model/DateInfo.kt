package com.tool.calendar.data.model

import java.util.Calendar

/**
 * A day of the calendar: its year, month (1 to 12), day of month and weekday ("一" to "日").
 */
class DateInfo(val year: Int, val month: Int, val day: Int, val weekOfDay: String) {

    /** The day at midnight, in the default time zone. */
    val calendar: Calendar
        get() = Calendar.getInstance().apply {
            // clear() drops the time of day and the milliseconds, so the same day always gives the
            // same instant.
            clear()
            set(year, month - 1, day)
        }

    override fun equals(other: Any?) =
        other is DateInfo && other.year == year && other.month == month && other.day == day

    /**
     * Matches equals in leaving out weekOfDay. It is distinct for months 1 to 12 and days 1 to 31:
     * 2024-3-5 gives (2024*13+3)*32+5 = 842085.
     */
    override fun hashCode() = (year * 13 + month) * 32 + day

    override fun toString() = "$year-$month-$day"

    companion object {
        /**
         * Index 0 goes with Sunday, since DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, which
         * is why 1 is subtracted.
         */
        private const val WEEKDAYS = "日一二三四五六"

        @JvmStatic
        fun fromCalendar(calendar: Calendar) = DateInfo(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1].toString()
        )
    }
}
