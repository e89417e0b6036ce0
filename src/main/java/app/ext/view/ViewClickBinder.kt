package app.ext.view

import android.view.View
import utils.view.bindClick

/**
 * Runs an action with the view when the view is clicked.
 */
object ViewClickBinder {
    /**
     * JvmStatic lets Java call ViewClickBinder.bindClick directly, without INSTANCE.
     */
    @JvmStatic
    fun bindClick(view: View, action: (View) -> Unit) {
        view.bindClick(action)
    }
}
