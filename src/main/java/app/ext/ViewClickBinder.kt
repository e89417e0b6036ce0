package app.ext

import android.view.View
import utils.view.bindClick

/**
 * Runs an action when a view is clicked.
 */
object ViewClickBinder {
    fun onClick(view: View, action: () -> Unit) {
        // The action does not receive the clicked view; the app.ext.view binder passes it.
        view.bindClick { action() }
    }
}
