package com.app.base.toast

import android.widget.Toast
import app.common.context.AppContextHolder

/**
 * Short messages shown over the app.
 */
object ToastUtils {
    /**
     * Shows an error's message, if there is one.
     */
    @JvmStatic
    fun showError(message: String?) {
        // Null and empty messages show nothing.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(AppContextHolder.get(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
