package base.view

import android.view.View

/**
 * View helpers.
 */
object ViewUtils {
    /**
     * Brings a view's drawables to its current state (pressed, enabled, ...) at once.
     */
    @JvmStatic
    fun applyState(view: View) {
        view.refreshDrawableState()
        // After the refresh, this skips the state-change animation, so the new state shows at
        // once.
        view.jumpDrawablesToCurrentState()
    }
}
