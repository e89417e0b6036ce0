package com.tool.logger

import android.util.Log

/**
 * Debug log of the calendar.
 */
object Logger {
    private const val TAG = "calendar"

    fun debug(message: String) {
        // Every message goes out at debug level under the single tag "calendar".
        Log.d(TAG, message)
    }
}
