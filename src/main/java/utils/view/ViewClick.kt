package utils.view

import android.view.View

/**
 * Runs the action with the view when the view is clicked.
 */
fun View.bindClick(action: (View) -> Unit) {
    // Replaces any click listener already set on the view. The clicked view is passed to the
    // action.
    setOnClickListener { action(it) }
}
