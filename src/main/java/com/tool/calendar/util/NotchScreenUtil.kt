/*
 * Reads two facts about the window's top edge: whether it has a display cut-out, and the system
 * status bar height.
 */
package com.tool.calendar.util

import android.app.Activity

/**
 * Screen cut-out (notch) facts of an activity's window.
 */
object NotchScreenUtil {
    @JvmStatic
    fun hasNotch(activity: Activity): Boolean =
        activity.window.decorView.rootWindowInsets?.displayCutout != null

    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the system dimension was not found, so the height is 0.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
