package com.app.kit.ext

import android.view.View
import utils.view.bindClick

/**
 * Runs an action with the view when the view is clicked.
 */
object ViewClickBinder {
    /**
     * JvmStatic lets Java call ViewClickBinder.bind(view, action) directly.
     */
    @JvmStatic
    fun bind(view: View, action: (View) -> Unit) {
        view.bindClick(action)
    }
}
